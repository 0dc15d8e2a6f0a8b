/*
 * Drives a multi-step money-transfer screen: it loads the user's accounts, records the chosen
 * origin and destination, and sends the transfer. It can also save a beneficiary first, and asks
 * for an OTP code whenever the backend marks an operation with sca "S". Navigation is a stack:
 * goToStep pushes the step being left onto stepHistory, and goToPreviousStep pops it back. A
 * request follows a fixed chain: send or save, then confirm directly or after the OTP modal, then
 * poll for priority transfers. The chain passes data through shared fields set by earlier calls,
 * such as the operation id, beneficiary token and currentOptionEdited.
 */
package es.lorravio.momo.features.transfers.viewmodel

import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.formattedAmountToDouble
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.request.SaveBeneficiaryRequestDTO
import es.lorravio.momo.data.model.response.SaveBeneficiaryResponseDTO
import es.lorravio.momo.data.model.response.getBeneficiaries
import es.lorravio.momo.data.model.response.toHomeAccount
import es.lorravio.momo.data.usecase.CheckImmediateTransferUseCase
import es.lorravio.momo.data.usecase.ConfirmSaveBeneficiaryUseCase
import es.lorravio.momo.data.usecase.ConfirmTransferUseCase
import es.lorravio.momo.data.usecase.GetAccountsUseCase
import es.lorravio.momo.data.usecase.GetBeneficiaryListUseCase
import es.lorravio.momo.data.usecase.SaveBeneficiaryUseCase
import es.lorravio.momo.data.usecase.SendTransferUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.home.model.asAccountBasicInfo
import es.lorravio.momo.features.transfers.model.Beneficiary
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class TransferViewModel @Inject constructor(
    private val getAccountsUseCase: GetAccountsUseCase,
    private val sendTransferUseCase: SendTransferUseCase,
    private val confirmTransferUseCase: ConfirmTransferUseCase,
    private val getImmediateTransferUseCase: CheckImmediateTransferUseCase,

    // Beneficiario
    private val getBeneficiaryListUseCase: GetBeneficiaryListUseCase,
    private val saveBeneficiaryUseCase: SaveBeneficiaryUseCase,
    private val confirmSaveBeneficiaryUseCase: ConfirmSaveBeneficiaryUseCase,

    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), ITransferViewModel {

    /**
     * Starts at SelectAccountOrigin, so goToStep normally has a non-null step to push onto the
     * history.
     */
    private val _currentStep = MutableLiveData(ITransferViewModel.TransferStep.SelectAccountOrigin)
    /**
     * Back stack of steps the user has left, newest last; goToPreviousStep and
     * onBeneficiarySavedClose pop from its end.
     */
    private val stepHistory = mutableListOf<ITransferViewModel.TransferStep>()

    override val currentStep: LiveData<ITransferViewModel.TransferStep> = _currentStep

    private val _transferDetails = MutableLiveData<ITransferViewModel.TransferDetails?>()
    override val transferDetails: LiveData<ITransferViewModel.TransferDetails?> = _transferDetails

    private val _accountList = MutableLiveData<List<AccountBasicInfo>?>()
    override val accountList: LiveData<List<AccountBasicInfo>?> = _accountList

    private val _selectedOriginAccount = MutableLiveData<AccountBasicInfo?>()
    override val selectedOriginAccount: LiveData<AccountBasicInfo?> = _selectedOriginAccount

    private val _beneficiaryList = MutableLiveData<List<Beneficiary>?>()
    override val beneficiaryList: LiveData<List<Beneficiary>?> = _beneficiaryList

    private val _destinationAccountList = MutableLiveData<List<AccountBasicInfo>?>()
    override val destinationAccountList: LiveData<List<AccountBasicInfo>?> = _destinationAccountList

    /**
     * Only one polling coroutine runs at a time; startPolling cancels any previous job before
     * storing the new one.
     */
    private var pollingJob: Job? = null

    /**
     * Records which request the next OTP code belongs to, so onGenericOTPModal can route the
     * entered code to the beneficiary or the transfer confirmation.
     */
    private var currentOptionEdited: TransfersViewModelRequestRequiringOTP? = null

    private val _confirmedBeneficiaryName = MutableStateFlow("")
    override val confirmedBeneficiaryName: StateFlow<String> = _confirmedBeneficiaryName

    /**
     * Instrument token returned by the save-beneficiary call; makeConfirmBeneficiaryCall sends it
     * back, so it must be set before confirmation runs.
     */
    private var currentConfirmingBeneficiary = ""
    private var currentConfirmingBeneficiaryName = ""

    /**
     * Operation id from the send-transfer response; both the confirmation call and every polling
     * request read it.
     */
    private var currentTransferOperationId = ""

    /**
     * Load on activity loaded
     */
    override fun onActivityLoaded(intent: Intent) {
        // From Android 13 (TIRAMISU) the typed overload is used; older versions get an untyped
        // array and keep only the AccountBasicInfo elements.
        val accounts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayExtra("param4", AccountBasicInfo::class.java)?.asList()
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayExtra("param4")?.filterIsInstance<AccountBasicInfo>()
        }

        // Accounts passed in the intent avoid a network call; otherwise they are fetched, and a
        // failure leaves an empty list rather than null.
        if (accounts != null) {
            _accountList.value = accounts
        } else {
            makeApiCall(
                apiCall = {
                    getAccountsUseCase.execute()
                },
                onSuccess = { list ->
                    _accountList.value = list.map { it.toHomeAccount().asAccountBasicInfo() }
                },
                onError = {
                    logError(it.message.toString())
                    _accountList.value = emptyList()
                }
            )
        }
    }

    /**
     * Origin account
     */
    override fun setAccountOrigin(account: AccountBasicInfo) {
        _selectedOriginAccount.value = account
        // Destinations are every loaded account except the origin, matched by accountId; if no
        // list was loaded yet this stays null.
        _destinationAccountList.value = _accountList.value?.filter { it.accountId != account.accountId }
        goToStep(ITransferViewModel.TransferStep.SelectTransferType)
    }

    override fun setTransferDetails(
        amount: String,
        concept: String,
        destination: String,
        walletId: String,
        recipientName: String,
        saveAsBeneficiary: Boolean,
        saveAsFavourite: Boolean,
        priority: Boolean
    ) {
        // External transfer entered by hand: isInternal is false, and any field not passed here
        // keeps its TransferDetails default.
        _transferDetails.value = ITransferViewModel.TransferDetails(
            formattedAmount = amount, concept = concept, destination = destination, walletId = walletId,
            recipientName = recipientName, isInternal = false,
            saveAsBeneficiary = saveAsBeneficiary, saveAsFavourite = saveAsFavourite, priority = priority
        )
        goToStep(ITransferViewModel.TransferStep.Review)
    }

    /**
     * Beneficiary management
     */
    override fun onSelectBeneficiaryTransferType() {
        // The list request starts before the step changes, so the beneficiary screen appears at
        // once and gets its data when the call returns.
        requestBeneficiaryList()
        goToStep(ITransferViewModel.TransferStep.SelectBeneficiary)
    }

    /**
     * onComplete runs after both success and failure, so a caller waiting on it always moves on,
     * even when the list could not be refreshed.
     */
    private fun requestBeneficiaryList(onComplete: (() -> Unit)? = null) {
        makeApiCall(
            apiCall = {
                val originAccountId = _selectedOriginAccount.value?.accountId.orEmpty()
                getBeneficiaryListUseCase.execute(originAccountId)
            },
            onSuccess = { beneficiaries ->
                _beneficiaryList.value = beneficiaries.getBeneficiaries()
                onComplete?.invoke()
            },
            onError = {
                logError(it.message.toString())
                onComplete?.invoke()
            }
        )
    }

    /**
     * Only the IBAN and name come from the beneficiary; amount and concept stay blank until
     * setTransferAmountAndConcept fills them.
     */
    override fun setBeneficiary(beneficiary: Beneficiary) {
        _transferDetails.value = ITransferViewModel.TransferDetails(
            formattedAmount = "", concept = "", destination = beneficiary.iban.orEmpty(), walletId = "",
            recipientName = beneficiary.name, isInternal = false,
            saveAsBeneficiary = false, saveAsFavourite = false
        )
        goToStep(ITransferViewModel.TransferStep.EnterDetailsBeneficiary)
    }

    /**
     * The save request sends "S" or "N" for the favourite flag and an empty sca. A successful
     * response goes straight to confirmBeneficiary, which either asks for an OTP or confirms at
     * once.
     */
    override fun saveBeneficiary(beneficiary: Beneficiary) {
        setLoading(true)
        // showLoading = false keeps the spinner up through the confirm step; it is cleared only on
        // error or when the OTP modal opens.
        makeApiCall(
            apiCall = {
                val originAccountId = _selectedOriginAccount.value?.accountId.orEmpty()
                val isFav = if (beneficiary.isFavourite) "S" else "N"
                val cta = SaveBeneficiaryRequestDTO.Cuenta(
                    tipoInstrCuenta = "CEXT",
                    cuenta = beneficiary.iban.orEmpty(),
                    aliasCuenta = beneficiary.name
                )
                val body = SaveBeneficiaryRequestDTO(beneficiarioConfianza = isFav, cuenta = cta, fechaCaducidad = null)
                saveBeneficiaryUseCase.execute(originAccountId, sca = "", beneficiaryRequestDTO = body)
            },
            onSuccess = { response ->
                currentConfirmingBeneficiaryName = beneficiary.name
                confirmBeneficiary(response)
            },
            onError = {
                logError(it.message.toString())
                setLoading(false)
            },
            requireOTP = false,
            showLoading = false
        )
    }

    /**
     * OTP
     */
    override fun onGenericOTPModal(codSca: String?) {
        // A null option means no OTP-guarded request is pending, so only the base handling below
        // runs.
        when (currentOptionEdited) {
            TransfersViewModelRequestRequiringOTP.ConfirmBeneficiary -> makeConfirmBeneficiaryCall(codSca)
            TransfersViewModelRequestRequiringOTP.ConfirmTransfer -> confirmSCATransfer(codSca)
            null -> {}
        }
        super.onGenericOTPModal(codSca)
    }

    /**
     * Beneficiary Flow
     */
    private fun confirmBeneficiary(saveBeneficiaryResponseDTO: SaveBeneficiaryResponseDTO) {
        // The token is stored before branching because both the OTP path and the direct path
        // confirm with it later.
        currentConfirmingBeneficiary = saveBeneficiaryResponseDTO.datos.tokenInstrumento
        if (saveBeneficiaryResponseDTO.datos.sca == "S") {
            currentOptionEdited = TransfersViewModelRequestRequiringOTP.ConfirmBeneficiary
            _OTPModalTitle.value = "Confirmar operación"
            _OTPModalDescriptionDetail.value = "guardar el beneficiario."
            _showOTPModal.value = true
            setLoading(false)
        } else {
            // No SCA required, so confirmation is sent with no code.
            makeConfirmBeneficiaryCall()
        }
    }

    /**
     * Ends one of two flows. From the CreateNewBeneficiary step it shows the saved-confirmation
     * screen. From any other step it was reached through confirmTransfer with saveAsBeneficiary
     * set, so it goes on to send the transfer.
     */
    private fun makeConfirmBeneficiaryCall(codSca: String? = null) {
        // hasOTP is true when codSca is null or empty, so setOTPLoading is only toggled when a
        // code was actually entered, and requireOTP is true only when no code is sent.
        val hasOTP = codSca.isNullOrEmpty()
        if (!hasOTP) setOTPLoading(true)
        makeApiCall(
            apiCall = {
                val originAccountId = _selectedOriginAccount.value?.accountId.orEmpty()
                confirmSaveBeneficiaryUseCase.execute(originAccountId, currentConfirmingBeneficiary, codSca ?: "")
            },
            onSuccess = {
                if (currentStep.value == ITransferViewModel.TransferStep.CreateNewBeneficiary) {
                    // The name is stored in a field because the response does not carry it;
                    // saveBeneficiary kept it before confirming.
                    _confirmedBeneficiaryName.value = currentConfirmingBeneficiaryName
                    // The confirmation step is pushed only after the list refresh, so returning to
                    // the beneficiary list shows the new entry.
                    requestBeneficiaryList {
                        goToStep(ITransferViewModel.TransferStep.BeneficiarySavedConfirmation)
                    }
                } else {
                    setLoading(true)
                    // Both values are checked first, so a missing detail or origin account skips
                    // the transfer silently instead of throwing.
                    if (_transferDetails.value != null && _selectedOriginAccount.value != null) {
                        makeTransferCall(_transferDetails.value!!, _selectedOriginAccount.value!!)
                    }
                }
                if (!hasOTP) setOTPLoading(false)
            },
            onError = {
                logError(it.message.toString())
                _showGenericErrorModal.value = true
                if (!hasOTP) setOTPLoading(false)
            },
            requireOTP = hasOTP
        )
    }

    /**
     * Propia cuenta
     */
    override fun setDestinationOwnAccount(account: AccountBasicInfo) {
        // An empty alias falls back to the IBAN's last four characters; for example, an IBAN
        // ending in 1234 gives "Cuenta 1234".
        val alias = account.accountAlias.ifEmpty { "Cuenta ${account.accountIban.takeLast(4)}" }
        // Transfers between the user's own accounts use the accountId as both destination and
        // walletId and are marked internal.
        _transferDetails.value = ITransferViewModel.TransferDetails(
            formattedAmount = "", concept = "", destination = account.accountId, walletId = account.accountId,
            recipientName = alias, isInternal = true, saveAsBeneficiary = false, saveAsFavourite = false
        )
        goToStep(ITransferViewModel.TransferStep.EnterDetailsOtherAccount)
    }

    /**
     * Transfer flow
     */
    override fun setTransferAmountAndConcept(
        amount: String,
        concept: String,
        newAddresseeName: String?,
        priority: Boolean
    ) {
        // A non-empty newAddresseeName replaces the recipient name; null or empty keeps the one
        // set by the previous step.
        var details = _transferDetails.value
        if (!newAddresseeName.isNullOrEmpty()) {
            details = details?.copy(recipientName = newAddresseeName)
        }
        // Requires that an earlier step set transfer details; otherwise this throws
        // NullPointerException.
        val current = details!!
        // Every field except amount, concept, recipient name and priority is carried over from the
        // current details.
        _transferDetails.value = ITransferViewModel.TransferDetails(
            formattedAmount = amount, concept = concept, destination = current.destination,
            walletId = current.walletId, recipientName = current.recipientName, isInternal = current.isInternal,
            isImmediate = current.isImmediate, saveAsBeneficiary = current.saveAsBeneficiary,
            saveAsFavourite = current.saveAsFavourite, priority = priority
        )
        goToStep(ITransferViewModel.TransferStep.Review)
    }

    /**
     * When the current step is null, the target step itself is pushed, so going back later lands
     * on the same screen.
     */
    override fun goToStep(step: ITransferViewModel.TransferStep) {
        stepHistory.add(_currentStep.value ?: step)
        _currentStep.value = step
    }

    /**
     * Requires at least two history entries: each removeLast throws on an empty list.
     */
    override fun onBeneficiarySavedClose() {
        // Drop the new-beneficiary form and go back to the beneficiary list it was opened from
        // (refreshed when the beneficiary was confirmed)
        stepHistory.removeLast()
        // The first pop discards the entry pushed on entering the confirmation screen. This second
        // pop restores the step before the new-beneficiary form.
        _currentStep.value = stepHistory.removeLast()
    }

    /**
     * Returns without doing anything if no origin account or no details exist. When
     * saveAsBeneficiary is set, the beneficiary is saved first and the transfer is sent only after
     * that save is confirmed.
     */
    override fun confirmTransfer() {
        val details = _transferDetails.value
        val origin = _selectedOriginAccount.value ?: return
        if (details == null) return
        if (details.saveAsBeneficiary) {
            saveBeneficiary(Beneficiary(details.recipientName, details.destination, details.saveAsFavourite))
        } else {
            makeTransferCall(details, origin)
        }
    }

    /**
     * Loading is turned on here and cleared by hand, because makeApiCall is told not to manage it.
     * That keeps the spinner up across the send and confirm calls.
     */
    private fun makeTransferCall(transferDetail: ITransferViewModel.TransferDetails, originAccountDetail: AccountBasicInfo) {
        setLoading(true)
        makeApiCall(
            apiCall = {
                sendTransferUseCase.execute(
                    amount = transferDetail.formattedAmount.formattedAmountToDouble(),
                    originAccount = originAccountDetail,
                    destinationAccount = transferDetail.destination,
                    concept = transferDetail.concept,
                    destinationName = transferDetail.recipientName,
                    isInternal = transferDetail.isInternal,
                    isImmediate = transferDetail.priority,
                    priority = transferDetail.priority
                )
            },
            onSuccess = { response ->
                if (response!!.datos.sca == "S") {
                    // The operation id is kept on both branches because confirmSCATransfer and
                    // polling both need it.
                    currentTransferOperationId = response.datos.idOperacion
                    currentOptionEdited = TransfersViewModelRequestRequiringOTP.ConfirmTransfer
                    _OTPModalTitle.value = "Confirmar transferencia"
                    _OTPModalDescriptionDetail.value = "confirmar la transferencia."
                    setLoading(false)
                    _showOTPModal.value = true
                } else {
                    currentTransferOperationId = response.datos.idOperacion
                    // Without SCA the transfer is confirmed at once with no code, which makes
                    // requireOTP true in that call.
                    confirmSCATransfer(null)
                }
            },
            onError = {
                logError(it.message.toString())
                setLoading(false)
                showErrorModal()
            },
            requireOTP = false,
            showLoading = false
        )
    }

    /**
     * Confirms the sent operation. Priority transfers are only accepted at this point, so their
     * final state is then polled; other transfers count as completed right away.
     */
    override fun confirmSCATransfer(scaCode: String?) {
        // hasOTP is true when scaCode is null or empty; OTP loading is only toggled when a code
        // was entered, and requireOTP is true only when no code is sent.
        val hasOTP = scaCode.isNullOrEmpty()
        if (!hasOTP) setOTPLoading(true)
        makeApiCall(
            apiCall = {
                confirmTransferUseCase.execute(currentTransferOperationId, scaCode ?: "")
            },
            onSuccess = {
                _transferDetails.value?.let { detail ->
                    if (detail.priority) {
                        // Polling takes over the loading state and the final outcome, so the usual
                        // completion below is skipped.
                        startPolling(hasOTP)
                        return@makeApiCall
                    }
                }
                onTransferCompleted(hasOTP)
                setLoading(false)
            },
            onError = {
                logError(it.message.toString())
                _showGenericErrorModal.value = true
                if (!hasOTP) setOTPLoading(false)
            },
            requireOTP = hasOTP,
            showLoading = false
        )
    }

    /**
     * The flag is true when no code was typed; the OTP loading indicator is cleared only when a
     * code was entered.
     */
    private fun onTransferCompleted(handleLoadingStates: Boolean) {
        // Sets a session flag so the home data is reloaded after a completed transfer.
        session.setReloadInicio(true)
        goToStep(ITransferViewModel.TransferStep.Confirmation)
        if (!handleLoadingStates) setOTPLoading(false)
    }

    /**
     * Polling Sttus
     */
    private fun startPolling(handleLoadingStates: Boolean) {
        // Loading stays on for the whole polling run and is cleared only on a final state, an
        // error or timeout.
        setLoading(true)
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // At most 25 status requests, each followed by a 5000 ms delay, so the user waits at
            // least about 125 seconds before the timeout message.
            repeat(MAX_POLLING_ATTEMPTS) {
                // Stops before another request once stopPolling or onCleared has cancelled the
                // job.
                if (!isActive) return@launch

                makeApiCall(
                    apiCall = {
                        val originAccountId = _selectedOriginAccount.value?.accountId.orEmpty()
                        getImmediateTransferUseCase.execute(originAccountId, currentTransferOperationId)
                    },
                    onSuccess = { response ->
                        // E: Completada Z: Fallida
                        if (response.datos.situacion in listOf(
                                "E",
                                "Z"
                            )
                        ) {
                            // Cancelling here makes the pending delay throw CancellationException,
                            // so the timeout message after the loop is not shown once a final
                            // state arrives.
                            stopPolling()
                            // "Z" is reported as a failed transfer and "E" as completed; any other
                            // status leaves the loop polling.
                            if (response.datos.situacion == "Z") {
                                _showGenericErrorModal.value = true
                                _genericErrorMessage.value = "Error en la transferencia. No se ha podido realizar"
                                setLoading(false)
                            } else {
                                onTransferCompleted(handleLoadingStates)
                                setLoading(false)
                            }
                        }
                    },
                    onError = {
                        stopPolling()
                        logError(it.message.toString())
                        _showGenericErrorModal.value = true
                        setLoading(false)
                    },
                    requireOTP = false,
                    showLoading = false
                )

                // Waits between attempts; because delay can be cancelled, this is also where a
                // stopped job ends.
                delay(POLLING_INTERVAL_MS)
            }

            // Reached only after all attempts ran without a final status or an error cancelling
            // the job.
            stopPolling()
            _showGenericErrorModal.value = true
            _genericErrorMessage.value = "No se ha podido completar la transferencia tras varios intentos"
            setLoading(false)
        }
    }

    /**
     * Clearing the reference lets a later startPolling begin a fresh job without cancelling a
     * finished one.
     */
    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * Returns false when the history is empty, so the caller can handle back itself, for example
     * by closing the screen.
     */
    override fun goToPreviousStep(): Boolean {
        if (stepHistory.isNotEmpty()) {
            _currentStep.value = stepHistory.removeLast()
            // Going back to the type choice drops any partly entered details, so a newly chosen
            // path starts from empty data.
            if (_currentStep.value == ITransferViewModel.TransferStep.SelectTransferType) {
                _transferDetails.value = null
            }
            return true
        }
        return false
    }

    /**
     * Mirrors the check in goToPreviousStep, so it is true exactly when a back step would succeed.
     */
    override fun canGoBack(): Boolean {
        return stepHistory.isNotEmpty()
    }

    /**
     * Ensures a polling loop does not keep running, or keep updating state, after the ViewModel is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        pollingJob?.cancel()
    }

    companion object {
        /**
         * Interval between status checks; with 25 attempts it sets the overall polling timeout.
         */
        private const val POLLING_INTERVAL_MS = 5_000L
        private const val MAX_POLLING_ATTEMPTS = 25
    }
}
