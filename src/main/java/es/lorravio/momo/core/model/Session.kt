/*
 * Keeps login state in one injected singleton. Tokens, the user id and the first-launch flag are
 * plain fields behind getters and setters. Customer data, cards, accounts and reload flags sit in
 * MutableStateFlows that are exposed as read-only StateFlows for collectors. Card lists are
 * replaced whole by setCards or patched one card at a time by idTarjeta.
 */
package es.lorravio.momo.core.model

import android.content.Context

import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.features.cards.model.CardDetailInfo
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.fuseCardInfo
import es.lorravio.momo.features.home.model.HomeAccount

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class Session @Inject constructor(
    private val context: Context,
) {
    private var _sessionToken: SessionToken? = null
    private var _userId: String? = null
    private val _customerData = MutableStateFlow<CustomerResponseDTO?>(null)
    var customerData: StateFlow<CustomerResponseDTO?> = _customerData

    private var _jwtToken: String? = null
    private var _fcmToken: String? = null

    /**
     * Starts true for each new instance; clearSession sets it to false, so after a logout the app
     * no longer counts as on its first launch.
     */
    private var _isFirstLaunch: Boolean = true

    private val _cardsState = MutableStateFlow<List<CardFullInfo>?>(null)
    val cardsState: StateFlow<List<CardFullInfo>?> = _cardsState

    private val _accountsState = MutableStateFlow<List<HomeAccount>?>(null)
    val accountsState: StateFlow<List<HomeAccount>?> = _accountsState

    private val _reloadInicio = MutableStateFlow(false)
    val reloadInicio: StateFlow<Boolean> = _reloadInicio

    private val _reloadProfile = MutableStateFlow(false)
    val reloadProfile: StateFlow<Boolean> = _reloadProfile

    private val _reloadInicioCards = MutableStateFlow(false)
    val reloadInicioCards: StateFlow<Boolean> = _reloadInicioCards

    private val _reloadInicioAccounts = MutableStateFlow(false)
    val reloadInicioAccounts: StateFlow<Boolean> = _reloadInicioAccounts

    fun setReloadInicio(value: Boolean) {
        _reloadInicio.value = value
    }

    fun setReloadProfile(value: Boolean) {
        _reloadProfile.value = value
    }

    fun setReloadInicioCards(value: Boolean) {
        _reloadInicioCards.value = value
    }

    fun setAccounts(accounts: List<HomeAccount>?) {
        _accountsState.value = accounts
    }

    /**
     * A null argument is stored as an empty list, so cardsState is null only until the first
     * setCards call.
     */
    fun setCards(cards: List<CardFullInfo>?) {
        _cardsState.value = cards ?: emptyList()
    }

    /**
     * Swaps in the given card for every entry with the same idTarjeta and keeps the list order; a
     * card that is not already listed is not added, and a null or empty list is left as it is.
     */
    fun updateCard(card: CardFullInfo) {
        val currentList = _cardsState.value

        if (currentList != null && currentList.isNotEmpty()) {
            val updatedList = currentList.map {
                if (it.idTarjeta == card.idTarjeta) card else it
            }
            _cardsState.value = updatedList
        } else {
            // Writing back the current value emits nothing, because StateFlow ignores a value
            // equal to the one it already holds.
            _cardsState.value = currentList
        }
    }

    /**
     * Matches cards the same way as updateCard, but rebuilds the matching card by calling
     * fuseCardInfo on it with a null first argument and the detail.
     */
    fun updateCardDetailInfo(cardDetailInfo: CardDetailInfo) {
        val currentList = _cardsState.value

        if (currentList != null && currentList.isNotEmpty()) {
            val updatedList = currentList.map {
                if (it.idTarjeta == cardDetailInfo.idTarjeta) {
                    it.fuseCardInfo(null, cardDetailInfo)
                } else it
            }
            _cardsState.value = updatedList
        } else {
            _cardsState.value = currentList
        }
    }

    fun setReloadInicioAccounts(value: Boolean) {
        _reloadInicioAccounts.value = value
    }

    fun getSessionToken(): SessionToken? = _sessionToken

    fun updateSessionToken(sessionToken: SessionToken) {
        this._sessionToken = sessionToken
    }

    fun setUserId(userId: String?) {
        this._userId = userId
    }

    fun setCustomerData(customerData: CustomerResponseDTO?) {
        this._customerData.value = customerData
    }

    fun getUserId(): String? {
        return this._userId
    }

    fun setJwtToken(jwtToken: String?) {
        this._jwtToken = jwtToken
    }

    fun getJwtToken(): String? {
        return this._jwtToken
    }

    fun setFcmToken(fcmToken: String?) {
        _fcmToken = fcmToken
    }

    fun getFcmToken(): String? {
        return _fcmToken
    }

    /**
     * Verifica si el token de sesión ha expirado.
     */
    fun isTokenExpired(): Boolean {
        // A missing token, or a token without an expiration, counts as expired.
        val token = _sessionToken ?: return true
        val expiration = token.expiration ?: return true
        // The expiration is compared with epoch milliseconds, so a value 1 ms before now returns
        // true and an equal value returns false.
        return expiration < System.currentTimeMillis()
    }

    /**
     * Resets the user id, customer data and both session tokens; cards, accounts, the FCM token
     * and the reload flags keep their values.
     */
    fun clearSession() {
        _sessionToken = null
        _userId = null
        _customerData.value = null
        _jwtToken = null
        _isFirstLaunch = false
    }

    fun isFirstLaunch(): Boolean {
        return _isFirstLaunch
    }

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        _isFirstLaunch = isFirstLaunch
    }
}
