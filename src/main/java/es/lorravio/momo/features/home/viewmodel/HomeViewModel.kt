/*
 * Drives the logged-in home screen. It loads cards and accounts with their movements and limits,
 * the customer profile, the biometric login state, and profile edits that may need an SCA code.
 * Card and account lists are published into Session, whose flows this class exposes directly;
 * profile, modal and navigation state live in local LiveData and StateFlow fields. Construction
 * starts collectors on Session's customer data and reload flags before the first card and account
 * fetch, so other screens can request a refresh by setting a flag. Profile edits and card
 * activation share one OTP modal: the first call goes out without a code, and onGenericOTPModal
 * resends the pending operation with the typed code, chosen by updatingOperationType.
 */
package es.lorravio.momo.features.home.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.response.AccountResponseDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.toHomeAccount
import es.lorravio.momo.data.model.response.toHomeMovement
import es.lorravio.momo.data.model.response.toProfileInfo
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.data.usecase.AuthenticateBiometricUseCase
import es.lorravio.momo.data.usecase.CheckBiometricUseCase
import es.lorravio.momo.data.usecase.ConfirmPhoneVerificationCodeUseCase
import es.lorravio.momo.data.usecase.DoLogoutUseCase
import es.lorravio.momo.data.usecase.GetAccountMovementsUseCase
import es.lorravio.momo.data.usecase.GetAccountsUseCase
import es.lorravio.momo.data.usecase.GetCardLimitsAndOptionsUseCase
import es.lorravio.momo.data.usecase.GetCardMovementsUseCase
import es.lorravio.momo.data.usecase.GetCardsUseCase
import es.lorravio.momo.data.usecase.GetCustomerUseCase
import es.lorravio.momo.data.usecase.ModifyCustomerUseCase
import es.lorravio.momo.data.usecase.RequestActivateCardUseCase
import es.lorravio.momo.data.usecase.RequestPhoneVerificationCodeUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.toCardFullInfo
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.home.model.HomeAccount
import es.lorravio.momo.features.home.model.ProfileInfo
import es.lorravio.momo.features.home.model.asCardBasicInfo
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.features.validatephone.viewmodel.interfaces.IPhoneValidationViewModel
import es.lorravio.momo.ui.composables.HomeTab
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Home screen state: cards, accounts, profile, biometrics and phone verification. Card and account
 * lists live in Session rather than here, so every fetch publishes through session.setCards,
 * session.updateCard or session.setAccounts.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getCardsUseCase: GetCardsUseCase,
    internal val getCardLimitsAndOptionsUseCase: GetCardLimitsAndOptionsUseCase,
    private val getAccountsUseCase: GetAccountsUseCase,
    internal val getCardMovementsUseCase: GetCardMovementsUseCase,
    internal val getAccountMovementsUseCase: GetAccountMovementsUseCase,
    private val requestActivateCardUseCase: RequestActivateCardUseCase,
    private val getCustomerUseCase: GetCustomerUseCase,
    private val doLogoutUseCase: DoLogoutUseCase,
    internal val deviceRepository: DeviceRepository,
    private val checkBiometricUseCase: CheckBiometricUseCase,
    internal val authenticateBiometricUseCase: AuthenticateBiometricUseCase,
    private val modifyCustomerUseCase: ModifyCustomerUseCase,
    private val requestPhoneVerificationCodeUseCase: RequestPhoneVerificationCodeUseCase,
    private val confirmPhoneVerificationCodeUseCase: ConfirmPhoneVerificationCodeUseCase,
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session,
) : BaseLoggedViewModel(
    tokenRefreshUseCase, session
), IHomeViewModel, IPhoneValidationViewModel {
    /**
     * Selects which address the edit flow targets. It starts at RESIDENCE and only
     * updateAddressType changes it.
     */
    private val _addressType = MutableStateFlow(AddressType.RESIDENCE)
    override val addressType: StateFlow<AddressType> = _addressType.asStateFlow()
    override fun updateAddressType(value: AddressType) {
        _addressType.value = value
    }
    /**
     * The screen opens on the INICIO tab, and onTabSelected is the only writer of this field.
     */
    private val _selectedTab = MutableLiveData(HomeTab.INICIO)
    override val selectedTab: LiveData<HomeTab> get() = _selectedTab

    /**
     * Both getters read Session on every access, so a list written by any holder of the same
     * Session reaches the UI without a local copy. This includes the movement callbacks below.
     * Null means nothing has been loaded yet, and an empty list means the fetch failed or returned
     * no items.
     */
    override val cardsState: StateFlow<List<CardFullInfo>?> get() = session.cardsState
    override val accountsState: StateFlow<List<HomeAccount>?> get() = session.accountsState

    /**
     * Navigation events hold the last clicked item. LiveData hands its current value to each new
     * observer, so a re-attached observer sees the same item again.
     */
    private val _navigateToCardDetails = MutableLiveData<CardFullInfo>()
    override val navigateToCardDetails: LiveData<CardFullInfo> get() = _navigateToCardDetails

    private val _navigateToAccountDetails = MutableLiveData<HomeAccount>()
    override val navigateToAccountDetails: LiveData<HomeAccount> get() = _navigateToAccountDetails

    private val _navigateToTransfers = MutableLiveData<Boolean>()
    override val navigateToTransfers: LiveData<Boolean> get() = _navigateToTransfers

    /**
     * Set to true by refreshUserData and back to false only when the card list call ends, on
     * success or error. The account call never touches it.
     */
    private val _isRefreshing = MutableLiveData<Boolean>()
    override val isRefreshing: LiveData<Boolean> get() = _isRefreshing

    internal val _shouldReload = MutableStateFlow(false)
    private val _shouldReloadProfile = MutableStateFlow(false)

    /**
     * Empty until the first onCardActivateRequest. onGenericOTPModal reads it when no profile edit
     * is pending.
     */
    private var currentActivatingCardId: String = ""
    /**
     * Written from three places: the customerData collector, onProfileLoaded and a successful
     * editProfile. Each one maps a CustomerResponseDTO through toProfileInfo.
     */
    internal val _profileInfo = MutableLiveData<ProfileInfo>()
    override val profileInfo: LiveData<ProfileInfo?> get() = _profileInfo
    private val _profileInfoError = MutableLiveData<Boolean>()
    override val profileInfoError: LiveData<Boolean?> get() = _profileInfoError
    private val _doLogoutSuccess = MutableLiveData<Boolean>()
    override val doLogoutSuccess: LiveData<Boolean> get() = _doLogoutSuccess
    /**
     * Null until the device check started in onProfileLoaded returns.
     */
    private val _isBiometricAvailable = MutableStateFlow<BiometricAuthResult?>(null)
    override val isBiometricAvailable: StateFlow<BiometricAuthResult?> get() = _isBiometricAvailable

    /**
     * Becomes true in two cases: the device reports biometrics available and the remembered user
     * has them enabled, or the user turns them on and authentication succeeds.
     */
    internal val _isBiometricActivated = MutableStateFlow(false)
    override val isBiometricActivated: StateFlow<Boolean> get() = _isBiometricActivated
    /**
     * Kept so that repeated onProfileLoaded calls leave only one logging collector running.
     */
    private var biometricLogJob: Job? = null

    private val _showOpenSettingsModal = MutableStateFlow(false)

    private val _appVersion = MutableStateFlow("")
    override val appVersion: StateFlow<String> get() = _appVersion

    /**
     * Set to true by onEditAddress. The only write shown here is that true.
     */
    internal val _editAddress = MutableStateFlow(false)
    override val editAddress: StateFlow<Boolean> get() = _editAddress

    internal val _editEmail = MutableStateFlow(false)
    override val editEmail: StateFlow<Boolean> get() = _editEmail

    private val _phoneUpdateSuccess = MutableStateFlow(false)
    override val phoneUpdateSuccess: StateFlow<Boolean> get() = _phoneUpdateSuccess

    /**
     * Holds the pending profile edit between the first request and the OTP or warning step. Both
     * fields are cleared on success, on a non-SCA error and when the phone warning is closed.
     * Between those points they decide where onGenericOTPModal sends the code.
     */
    private var updatingField: String? = null
    private var updatingOperationType: ProfileOperationType? = null

    /**
     * The three phone flags follow the phone change in order: the warning before the change is
     * sent, the validation modal after it succeeds, then the verification flow.
     * onClosePhoneVerificationProcess resets all three.
     */
    private val _showPhoneVerificationFlow = MutableStateFlow(false)
    override val showPhoneVerificationFlow: StateFlow<Boolean> get() = _showPhoneVerificationFlow
    private val _showPhoneWarningModal = MutableStateFlow(false)
    override val showPhoneWarningModal: StateFlow<Boolean> get() = _showPhoneWarningModal
    private val _showPhoneValidationModal = MutableStateFlow(false)
    override val showPhoneValidationModal: StateFlow<Boolean> get() = _showPhoneValidationModal

    /**
     * The same flow as session.customerData. Reading value gives the latest customer without
     * starting a collector.
     */
    private var customerData: StateFlow<CustomerResponseDTO?> = session.customerData

    /**
     * Collectors are launched before the first fetch, so reload flags and customer data written
     * during or after that fetch are picked up.
     */
    init {
        observeSessionData()
        observeReloadTriggers()
        fetchUserData()
    }

    private fun observeSessionData() = viewModelScope.launch(
    ) {
        // Every non-null customer value refreshes _profileInfo, whatever its source, including the
        // setCustomerData calls in this class. A null value leaves the last profile in place.
        session.customerData.collect { state ->
            val customerData = state ?: return@collect
            _profileInfo.value = customerData.toProfileInfo()
        }
    }

    /**
     * Starts three independent collectors. reloadInicio refetches cards and accounts,
     * reloadInicioCards refetches only cards, and reloadProfile refetches only the customer.
     */
    private fun observeReloadTriggers() {
        observeReload(session.reloadInicio, session::setReloadInicio) {
            fetchUserData()
        }
        observeReload(session.reloadInicioCards, session::setReloadInicioCards) {
            fetchCardsData()
        }
        observeReload(session.reloadProfile, session::setReloadProfile) {
            fetchProfileInfo()
        }
    }

    /**
     * Runs the action once for each true value, then clears the session flag through reset, so
     * the next true set by another screen triggers again.
     */
    private fun observeReload(stateFlow: StateFlow<Boolean>, reset: (Boolean) -> Unit, action: suspend () -> Unit) {
        viewModelScope.launch {
            stateFlow.collect {
                // Any false value is ignored, including the initial state and the reset written
                // below.
                if (!it) return@collect
                action()
                // The reset comes after the action returns, so the flag reads true while the
                // action runs. Setting it true again in that window does not queue a second run,
                // because the value is already true and StateFlow emits only changes.
                reset(false)
            }
        }
    }

    private fun observeSessionReloadCards() = viewModelScope.launch(
    ) {
        session.reloadInicio.collect { reload ->
            if (!reload) return@collect
            fetchCardsData()
            session.setReloadInicio(false)
        }
    }

    private fun observeSessionReloadAccounts() = viewModelScope.launch(
    ) {
        session.reloadInicio.collect { reload ->
            if (!reload) return@collect
            fetchAccountsData()
            session.setReloadInicio(false)
        }
    }

    override fun onTabSelected(tab: HomeTab) {
        _selectedTab.value = tab
    }

    override fun onCardClicked(card: CardFullInfo) {
        _navigateToCardDetails.value = card
    }

    override fun onAccountClicked(account: HomeAccount) {
        _navigateToAccountDetails.value = account
    }

    override fun onTransfersClick() {
        // setValue delivers synchronously. Observers active at that moment get true and then false
        // within this call, so the event fires once and a later observer only sees false.
        _navigateToTransfers.value = true
        _navigateToTransfers.value = false
    }

    /**
     * The card and account calls are independent, and neither waits for the other.
     */
    override fun fetchUserData() {
        fetchCardsData()
        fetchAccountsData()
    }

    override fun onCardActivateRequest(cardId: String, codSca: String?) {
        // Remembered so that onGenericOTPModal can resend this activation together with the OTP
        // code.
        currentActivatingCardId = cardId
        // Without an SCA code this is the first request; with one, the OTP modal shows the loading
        val isSCACall = codSca.isNullOrEmpty()
        if (!isSCACall) {
            setOTPLoading(true)
        }
        // showLoading is passed as true for both the first call and the call that carries the
        // code.
        makeApiCall(
            apiCall = { requestActivateCardUseCase.execute(cardId, codSca) },
            onSuccess = {
                log(it.datos.situacion)
                viewModelScope.launch {
                    // On first-step success the OTP modal opens and waits for the code, which
                    // comes back through onGenericOTPModal.
                    if (isSCACall) {
                        _showOTPModal.value = true
                    } else {
                        // On second-step success the OTP loading stops, the modal closes and the
                        // cards are refetched, so the card's new situation appears.
                        setOTPLoading(false)
                        _showOTPModal.value = false
                        fetchCardsData()
                    }
                }
            },
            onError = {
                viewModelScope.launch {
                    if (!isSCACall) {
                        setOTPLoading(false)
                    }
                    // An error at either step shows the generic error modal. OTP loading is
                    // switched off only on the step that switched it on.
                    _showGenericErrorModal.value = true
                }
            },
            showLoading = true
        )
    }

    override fun onGenericOTPModal(codSca: String?) {
        // Routes the code typed in the shared OTP modal. A pending phone or email edit takes it;
        // otherwise it goes to the last card activation. Example: onEditProfile with UPDATE_EMAIL
        // and a null code leaves updatingOperationType at UPDATE_EMAIL, so the code resends that
        // email edit.
        when (updatingOperationType) {
            ProfileOperationType.UPDATE_PHONE -> {
                    editProfile(
                        updatingField.toString(),
                        ProfileOperationType.UPDATE_PHONE,
                        codSca
                    )
            }

            ProfileOperationType.UPDATE_EMAIL -> {
                editProfile(
                    updatingField.toString(),
                    ProfileOperationType.UPDATE_EMAIL,
                    codSca
                )
            }

            else -> {
                onCardActivateRequest(currentActivatingCardId, codSca)
            }
        }
        // The base handling runs after the branch above has been dispatched.
        super.onGenericOTPModal(codSca)
    }

    /**
     * Loads cards in two stages. First it publishes the whole list with every card marked as
     * loading movements. Then, for each card, it starts the movement and limit calls whose
     * callbacks patch Session one card at a time.
     */
    private fun fetchCardsData() {
        makeApiCall(
            apiCall = { getCardsUseCase.execute() },
            onSuccess = { cards ->
                var currentCards = cards
                    .asSequence()
                    .map { it.asCardBasicInfo() }
                    .map { it.toCardFullInfo() }
                    .toList()


                cards.forEach { card ->
                    log("GETTING HOME CARD ${card.idTarjeta} MOVEMENTS")
                    // Mark the card's movements as loading
                    currentCards = currentCards.map {
                        // Entries with this idTarjeta are copied with loading set, and the others
                        // pass through unchanged. Example: cards A and B give [A loading, B] after
                        // the first pass and [A loading, B loading] after the second.
                        if (it.idTarjeta == card.idTarjeta) {
                            it.copy(isLoadingMovimientos = true)
                        } else {
                            it
                        }
                    }
                }

                session.setCards(
                    currentCards)


                cards.forEach { card ->
                    if (card.productSituation == CardConst.CardSituation.ACTIVADA.description) {
                        // Only ACTIVADA cards get movements. The card is taken from the session,
                        // so limits and estado merged there by updateCardDetailInfo are kept.
                        makeApiCall(
                            apiCall = { getCardMovementsUseCase.execute(card.idTarjeta) },
                            onSuccess = { response ->
                                val currentCard =
                                    session.cardsState.value?.firstOrNull { it.idTarjeta == card.idTarjeta }
                                        ?: return@makeApiCall

                                val cardMovements = response.datos.movimientos.map { movement ->
                                    movement.toHomeMovement()
                                }

                                val updatedCard = currentCard.copy(
                                    isLoadingMovimientos = false,
                                    movimientos = cardMovements
                                )
                                session.updateCard(updatedCard)
                            },
                            onError = { error ->
                                logError("MOVEMENTS ERROR for card ${card.idTarjeta}, ${error.message}")
                                currentCards = session.cardsState.value.orEmpty().map {
                                    // On a movement error the list is rebuilt from Session rather
                                    // than from the local currentCards, so patches already written
                                    // by other callbacks are kept. Only this card gets loading off
                                    // and the error flag.
                                    if (it.idTarjeta == card.idTarjeta) {
                                        it.copy(
                                            isLoadingMovimientos = false,
                                            hasMovementsError = true
                                        )
                                    } else {
                                        it
                                    }
                                }
                                session.setCards(currentCards)
                            }
                        )
                    }
                    // ACTIVADA cards also pass this test, so they start both a movement call and a
                    // limits call. DESACTIVADA_PENDIENTE_ENVIO cards get only limits, and cards in
                    // any other situation get neither.
                    if (card.productSituation in listOf(
                            CardConst.CardSituation.ACTIVADA.description,
                            CardConst.CardSituation.DESACTIVADA_PENDIENTE_ENVIO.description
                        )
                    ) {
                        // Limits are merged through updateCardDetailInfo. Unlike a movement
                        // failure, a failure here shows the generic error modal.
                        makeApiCall(
                            apiCall = { getCardLimitsAndOptionsUseCase.execute(card.idTarjeta) },
                            onSuccess = { cardDetailInfo ->
                                session.updateCardDetailInfo(cardDetailInfo)
                            },
                            onError = { error ->
                                logError("Error")
                                _showGenericErrorModal.value = true
                            },
                            showLoading = true
                        )
                    }

                }

                _isRefreshing.value = false
            },
            onError = {
                logError("CARDS ERROR, ${it.message}")
                session.setCards(emptyList())
                _isRefreshing.value = false
            }
        )
    }

    /**
     * Follows the same staged pattern as cards. The mapped list is published first, then each
     * account whose sitCuenta is not "PR" gets a movement call that patches Session.
     */
    override fun fetchAccountsData() {
        makeApiCall(
            apiCall = { getAccountsUseCase.execute() },
            onSuccess = { accounts: List<AccountResponseDTO> ->
                session.setAccounts(accounts.map { it.toHomeAccount() })

                accounts.forEach { account ->
                    if (account.sitCuenta != "PR") {
                        makeApiCall(
                            apiCall = { getAccountMovementsUseCase.execute(account.idWallet) },
                            onSuccess = { movements ->
                                val accountMovements =
                                    movements.datos.movimientos.map { it.toHomeMovement() }
                                val updateAccounts = session.accountsState.value?.map {
                                    // Accounts are matched by id against idWallet. The list is
                                    // read from Session when each response arrives, so movements
                                    // already written for other accounts stay. A failed movement
                                    // call is only logged, and the account keeps whatever
                                    // movements it had.
                                    if (it.id == account.idWallet) {
                                        it.copy(movements = accountMovements)
                                    } else {
                                        it
                                    }
                                }
                                session.setAccounts(updateAccounts)
                            },
                            onError = { error ->
                                logError("MOVEMENTS ERROR for account ${account.idWallet}, ${error.message}")
                            }
                        )
                    }
                }
            },
            onError = {
                logError("ACCOUNTS ERROR, ${it.message}")
                session.setAccounts(emptyList())
            }
        )
    }

    /**
     * Uses postValue, so this can run off the main thread. The flag is cleared when the card list
     * call in fetchCardsData ends.
     */
    override fun refreshUserData() {
        _isRefreshing.postValue(true)
        fetchUserData()
    }

    override fun onProfileLoaded() {
        // The isActive check stops a second collector from starting when onProfileLoaded runs
        // again while the first one is still collecting.
        if (biometricLogJob?.isActive != true) biometricLogJob = viewModelScope.launch {
            _isBiometricActivated.collect { isActivated ->
                log("Biometric activated state changed: $isActivated")
            }
        }
        viewModelScope.launch {
            val version = "3.0.0"
            _appVersion.value = version
        }
        viewModelScope.launch {
            val biometricAuthResult = checkBiometricUseCase.invoke()
            _isBiometricAvailable.value = biometricAuthResult

            log("isBiometricAvailable: $biometricAuthResult")
            // The stored preference is read only when the device reports BiometricAvailable. For
            // any other result the activated flag keeps its current value.
            if (biometricAuthResult is BiometricAuthResult.BiometricAvailable) {
                val userRemembered = deviceRepository.getUserRemembered()
                _isBiometricActivated.value = userRemembered.isBiometricEnabled

                log("isBiometricActivated: ${userRemembered.isBiometricEnabled}")
            }

        }
        // A pending reload flag means the reload collector will fetch the profile, so this returns
        // early to avoid a second request. The biometric and version work launched above still
        // runs.
        if (session.reloadProfile.value) return
        // Cached customer data is used when Session holds some, and the profile is fetched only
        // when it holds none. An empty string stands in for a missing telefonoMovil.
        customerData.value?.let { customerData ->
            _profileInfo.value = customerData.toProfileInfo()
            _currentPhoneNumber.value = customerData.datos.telefonoMovil ?: ""
        } ?: fetchProfileInfo()
    }

    /**
     * Writes the session and the current phone number. _profileInfo is then updated by the
     * customerData collector in observeSessionData.
     */
    private fun fetchProfileInfo() {
        // On failure only the error flag is set, and Session keeps its previous customer.
        makeApiCall(
            apiCall = { getCustomerUseCase.execute() },
            onSuccess = {
                session.setCustomerData(it)
                _currentPhoneNumber.value = it.datos.telefonoMovil ?: ""
            },
            onError = {
                _profileInfoError.value = true
            }
        )
    }

    /**
     * Turning biometrics on needs a successful prompt. Any other result reverts the switch and
     * clears the stored user data. Turning them off clears that data as well.
     */
    override fun onBiometricAuthStateChanged(activity: FragmentActivity, isActivated: Boolean) {
        viewModelScope.launch {
            if (isActivated) {
                when (val authResult = authenticateBiometricUseCase(activity)) {
                    is BiometricAuthResult.Success -> {
                        _isBiometricActivated.value = true
                        deviceRepository.saveBiometricState(true)
                    }

                    else -> {
                        _isBiometricActivated.value = false
                        deviceRepository.clearUserData()
                        // An Error result shows its message in the generic modal, and
                        // BiometricNotEnrolled raises the settings modal flag. Any other failed
                        // result only reverts the switch.
                        when (authResult) {
                            is BiometricAuthResult.Error -> {
                                _genericErrorMessage.value = authResult.message
                                _showGenericErrorModal.value = true
                            }

                            is BiometricAuthResult.BiometricNotEnrolled -> {
                                _showOpenSettingsModal.value = true
                            }

                            else -> {
                            }
                        }
                    }
                }
            } else {
                _isBiometricActivated.value = false
                deviceRepository.clearUserData()
            }
        }
    }

    /**
     * A failed logout call still reports success, and the session is cleared in both cases.
     */
    override fun doLogout() {
        // On both paths the session is cleared first and then doLogoutSuccess is set, so observers
        // of that flag find Session already empty.
        makeApiCall(
            apiCall = { doLogoutUseCase.execute() },
            onSuccess = {
                session.clearSession()
                _doLogoutSuccess.value = true
            },
            onError = {
                session.clearSession()
                _doLogoutSuccess.value = true
            }
        )
    }

    /**
     * A phone change from here skips the warning step in onEditProfile and goes straight to
     * editProfile.
     */
    override fun editPhone(newPhone: String, codSca: String?) {
        editProfile(newPhone, ProfileOperationType.UPDATE_PHONE, codSca)
    }

    override fun onEditProfile(
        updatedField: String,
        profileOperationType: ProfileOperationType,
        codSca: String?
    ) {
        // A phone change without a code stops at the warning modal. The values stored here are
        // what onAcceptPhoneModalWarning sends. Email edits, and any call that carries a code, go
        // straight through.
        if (profileOperationType == ProfileOperationType.UPDATE_PHONE && codSca.isNullOrEmpty()) {
            updatingField = updatedField.trim()
            updatingOperationType = profileOperationType
            _showPhoneWarningModal.value = true
            return
        }
        editProfile(updatedField, profileOperationType, codSca)

    }

    private fun editProfile(
        updatedField: String,
        profileOperationType: ProfileOperationType,
        codSca: String?
    ) {
        // Stored before the call so that onGenericOTPModal can resend this edit with the code.
        updatingField = updatedField.trim()
        updatingOperationType = profileOperationType
        // True means no code has been given yet, the same meaning as in card activation.
        val isSCACall = codSca.isNullOrEmpty()
        if (!isSCACall) {
            setOTPLoading(true)
        }
        // showLoading is true only for the first step. The step with a code shows the OTP modal's
        // own loading instead.
        makeApiCall(
            apiCall = { modifyCustomerUseCase.execute(updatedField, profileOperationType, codSca) },
            onSuccess = {
                updatingField = null
                if (updatingOperationType == ProfileOperationType.UPDATE_PHONE) {
                    // After a successful phone change the validation modal opens and the warning
                    // closes. The check means a second success while the modal is already open
                    // changes nothing.
                    if (!_showPhoneValidationModal.value) {
                        _showPhoneValidationModal.value = true
                        _showPhoneWarningModal.value = false
                    }
                }
                updatingOperationType = null
                session.setCustomerData(it)
                _profileInfo.value = it.toProfileInfo()
                _currentPhoneNumber.value = it.datos.telefonoMovil ?: ""
                if (!isSCACall) {
                    setOTPLoading(false)
                }
            },
            onError = {
                editProfileError(it)
                if (!isSCACall) {
                    setOTPLoading(false)
                }
            },
            showLoading = isSCACall,
            requireOTP = true
        )
    }

    /**
     * StateFlow conflates, so the flag stays true until HomeActivity's collector has opened the
     * screen and set it back to false.
     */
    override fun onEditAddress() {
        _editAddress.value = true
    }

    override fun onEditEmail() {
        _editEmail.value = true
    }

    override fun closePhoneVerificationModal() {
        _phoneUpdateSuccess.value = false
    }

    /**
     * Cancelling the warning drops the pending edit, so a later OTP code goes to card activation
     * instead.
     */
    override fun onClosePhoneWarningModal() {
        updatingField = null
        updatingOperationType = null
        _showPhoneWarningModal.value = false
    }

    override fun onAcceptPhoneModalWarning() {
        // Both pending values are read with !!, so this must follow onEditProfile's warning path
        // with no onClosePhoneWarningModal in between. Otherwise it throws.
        editProfile(updatingField!!, updatingOperationType!!, null)
    }

    override fun onStartPhoneVerification() {
        _showPhoneVerificationFlow.value = true
    }

    override fun onClosePhoneVerification() {
        _showPhoneValidationModal.value = false
    }

    /**
     * Resets all three phone flags at once. The pending edit fields are left as they are.
     */
    override fun onClosePhoneVerificationProcess() {
        _showPhoneVerificationFlow.value = false
        _showPhoneWarningModal.value = false
        _showPhoneValidationModal.value = false
    }

    /**
     * An invalid code keeps the pending edit and the OTP modal, so the user can try again. Any
     * other error drops the edit and closes the OTP modal and the phone warning.
     */
    private fun editProfileError(error: Throwable) {
        // An invalid code shows a titled error with the pin icon and leaves updatingField,
        // updatingOperationType and the OTP modal in place.
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
        } else {
            // Any other error clears the pending edit and closes both the OTP modal and the phone
            // warning before showing the error.
            updatingField = null
            updatingOperationType = null
            _showOTPModal.value = false
            _showPhoneWarningModal.value = false
            _genericErrorIcon.value = R.drawable.ic_espera_off
            _showGenericErrorModal.value = true
        }
    }

    /**
     * Declared after the init block. Kotlin runs property initialisers and init blocks in textual
     * order, so these fields are assigned only after init's body has run.
     */
    private val _userPhoneValidated = MutableStateFlow(false)
    override val userPhoneValidated: StateFlow<Boolean> get() = _userPhoneValidated
    private val _userPhoneValidationCodeRequested = MutableStateFlow(false)
    override val userPhoneValidationCodeRequested: StateFlow<Boolean> get() = _userPhoneValidationCodeRequested

    private val _currentPhoneNumber = MutableStateFlow("")
    override val currentPhoneNumber: StateFlow<String> get() = _currentPhoneNumber

    /**
     * Success only marks the code as requested. Failure is only logged, so the flag stays false.
     */
    override fun requestPhoneVerificationCode() {
        makeApiCall(
            apiCall = { requestPhoneVerificationCodeUseCase.invoke() },
            onSuccess = {
                _userPhoneValidationCodeRequested.value = true
            },
            onError = {
                logError("Error requesting phone verification code")
            },
            showLoading = true,
        )
    }

    /**
     * On success the validated flag is set and the cached customer is marked as verified. Failure
     * is only logged.
     */
    override fun confirmPhoneVerificationCode(verificationCode: String) {
        makeApiCall(
            apiCall = { confirmPhoneVerificationCodeUseCase.invoke(verificationCode) },
            onSuccess = {
                _userPhoneValidated.value = true
                updateCustomerPhoneVerified()
                _shouldReloadProfile.value = true
            },
            onError = {
                logError("Error validating phone verification code: ${it.message}")
            },
            showLoading = true,
        )
    }

    /**
     * Works on a copy in which only telefonoMovilVerificado changes, to "S". Writing that copy to
     * Session triggers the observeSessionData collector, which refreshes _profileInfo.
     */
    private fun updateCustomerPhoneVerified() {
        val customerData = customerData.value
        if (customerData != null) {
            val updatedCustomerData = customerData.copy(
                datos = customerData.datos.copy(
                    telefonoMovilVerificado = "S",
                )
            )
            session.setCustomerData(updatedCustomerData)
        } else {
            // With no customer cached, the call is logged and Session is left unchanged.
            logError("Customer data is null, cannot update phone verification status.")
        }
    }
}
