/*
 * Defines what a cards screen view model offers its view: StateFlow properties carrying the card
 * list, selected card, PIN URL and the flags for navigation, modals, activation and wallet
 * results, together with event methods the view calls. It also inherits the members of
 * IMovementHandlerViewModel. Each property is declared var, so implementations must permit the
 * flow reference itself to be reassigned.
 */
package es.lorravio.momo.features.cards.viewmodel.interfaces

import android.content.Intent
import es.lorravio.momo.data.repository.carddetail.CardOperationType
import es.lorravio.momo.features.IMovementHandlerViewModel
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.view.CardsActivity
import kotlinx.coroutines.flow.StateFlow

interface ICardsViewModel : IMovementHandlerViewModel {
    /**
     * Null stands apart from an empty list.
     */
    var cardListState: StateFlow<List<CardFullInfo>?>
    var cardState: StateFlow<CardFullInfo?>
    var navToBlockCard: StateFlow<Boolean>
    var showCardDetailInfo: StateFlow<Boolean>
    var showCardLimitOnATMInfoModal: StateFlow<Boolean>
    var showCardLimitOnCommercesInfoModal: StateFlow<Boolean>
    var showCardLimitOnInternetInfoModal: StateFlow<Boolean>
    var navToCreateCard: StateFlow<Boolean>
    var navToSignCard: StateFlow<Boolean>
    var pinUrl: StateFlow<String?>
    var showActivateCardSMSModal: StateFlow<Boolean>
    /**
     * Nullable Boolean flags give three states, with null distinct from true and false.
     */
    var showCardActivatedSuccess: StateFlow<Boolean?>
    var cardIsAddedToWallet: StateFlow<Boolean?>
    var showAddToGooglePayModal: StateFlow<Boolean?>
    var cardAddedToWalletSuccess: StateFlow<Boolean>

    fun loadCardDetails(cardID: String)
    fun loadCardLimitsAndOptions(cardId: String)
    fun refreshCardDetails()
    fun onCardBlockClick()
    fun onCardDetailClick()
    fun showCardLimitOnCommercesInfoModal()
    fun closeCardLimitOnCommercesInfoModal()
    fun showCardLimitOnInternetInfoModal()
    fun closeCardLimitOnInternetInfoModal()
    fun showCardLimitOnATMInfoModal()
    fun closeCardLimitOnATMInfoModal()
    fun onCardDetailClose()
    fun onCardDetailEditAlias(newAlias: String, codSca: String?)
    fun onCardDetailEditLimit(newLimit: Double, codSca: String?, limitType: CardOperationType)
    fun onNavigatedToBlockCard()
    fun updateNavToCreateCard()
    fun updateNavToSignCard()
    /**
     * The result comes back through onComplete as a String instead of a return value.
     */
    fun signCard(cardId: String, onComplete: (String) -> Unit)
    fun onViewPIN(codSca: String?)
    fun onViewPINClose()
    fun onActivityResumed()
    fun onActivityResume()
    fun initializeTapAndPay(activity: CardsActivity)
    fun onCardAddToWalletRequested()
    fun onCardAddToWalletCanceled()
    /**
     * Suspending, so callers need a coroutine; the activity is passed on each call.
     */
    suspend fun addCardToWalletRequested(
        cardBasicInfo: CardFullInfo,
        activity: CardsActivity
    )
    /**
     * The null default lets callers request activation without a codSca.
     */
    fun onCardActivateRequest(codSca: String? = null)
    fun onCardActivateCanceled()
    fun onCardActivatedSuccessScreenClose()
    fun onCardAddedToWalletSuccessClose(activity: CardsActivity)
    fun onTokenizationResult(resultCode: Int, data: Intent?)
    suspend fun checkCardAddedToWallet(cardId: String)
}
