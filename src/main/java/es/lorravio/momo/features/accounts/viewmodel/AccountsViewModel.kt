/*
 * Drives the account screens. It holds the selected account, the account list, the paged movements
 * and the dialog flags as private mutable flows, and exposes each one read-only through
 * IAccountsViewModel. Every server call goes through makeApiCall from BaseLoggedViewModel, and its
 * callbacks write the results back into those flows. Signing chains four calls in order: find the
 * document, look up its URL id, delete that URL if one exists, then request the sign URL.
 * Movements, proof downloads and alias edits all act on currentAccountId, which
 * loadDetailMovements sets. The paging counters and the pending alias are plain fields shared
 * between calls.
 */
package es.lorravio.momo.features.accounts.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.ApiError
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.response.toHomeAccount
import es.lorravio.momo.data.model.response.toDetailMovement
import es.lorravio.momo.data.usecase.CloseAccountUseCase
import es.lorravio.momo.data.usecase.DeleteDocumentUseCase
import es.lorravio.momo.data.usecase.DownloadAccountTransactionProofUseCase
import es.lorravio.momo.data.usecase.DownloadOwnershipCertificateUseCase
import es.lorravio.momo.data.usecase.GetAccountMoreInfoUseCase
import es.lorravio.momo.data.usecase.GetAccountMovementsUseCase
import es.lorravio.momo.data.usecase.GetAccountURLUseCase
import es.lorravio.momo.data.usecase.GetAccountsUseCase
import es.lorravio.momo.data.usecase.GetDocumentsURLUseCase
import es.lorravio.momo.data.usecase.GetDocumentsUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.data.usecase.UpdateAccountAliasUseCase
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import es.lorravio.momo.features.home.model.asAccountBasicInfo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the use cases. tokenRefreshUseCase and session are passed to the base class, and
 * session is also used here to flag a reload after an account is closed or renamed.
 */
@HiltViewModel
class AccountsViewModel @Inject constructor(
    private val getAccountsUseCase: GetAccountsUseCase,
    private val getAccountMovementsUseCase: GetAccountMovementsUseCase,
    private val getOwnershipCertificateUseCase: DownloadOwnershipCertificateUseCase,
    private val updateAccountAliasUseCase: UpdateAccountAliasUseCase,
    internal val getAccountMoreInfoUseCase: GetAccountMoreInfoUseCase,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val deleteDocumentUseCase: DeleteDocumentUseCase,
    private val getDocumentsURLUseCase: GetDocumentsURLUseCase,
    private val getAccountURLUseCase: GetAccountURLUseCase,
    private val getAccountTransactionProofUseCase: DownloadAccountTransactionProofUseCase,
    private val closeAccountUseCase: CloseAccountUseCase,
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session
) : BaseLoggedViewModel(tokenRefreshUseCase, session), IAccountsViewModel {

    /**
     * The account shown in detail. It stays null until loadAccountsDetail is given a list, or
     * until more info or an alias edit replaces it.
     */
    private val _accountState: MutableStateFlow<AccountBasicInfo?> = MutableStateFlow(null)
    override var accountState: StateFlow<AccountBasicInfo?> = _accountState

    /**
     * Null until a list is passed in or fetched. The alias edit keeps this list and _accountState
     * in step.
     */
    private val _accountListState: MutableStateFlow<List<AccountBasicInfo>?> = MutableStateFlow(null)
    override var accountListState: StateFlow<List<AccountBasicInfo>?> = _accountListState

    /**
     * Null means no page has been merged yet. loadDetailMovements sets it back to null before
     * loading the first page.
     */
    private val _detailMovements = MutableStateFlow<List<DetailMovement>?>(null)
    override var detailMovements: StateFlow<List<DetailMovement>?> = _detailMovements

    private val _selectedMovement = MutableStateFlow<DetailMovement?>(null)
    override var selectedMovement: StateFlow<DetailMovement?> = _selectedMovement

    private val _showOwnershipProof = MutableStateFlow(false)
    override var showOwnershipProof: StateFlow<Boolean> = _showOwnershipProof

    private val _showAccountDetailInfo = MutableStateFlow(false)
    override var showAccountDetailInfo: StateFlow<Boolean> = _showAccountDetailInfo

    private val _showCloseAccount = MutableStateFlow(false)
    override var showCloseAccount: StateFlow<Boolean> = _showCloseAccount

    private val _showAccountClosedSuccess = MutableStateFlow(false)
    override var showAccountClosedSuccess: StateFlow<Boolean> = _showAccountClosedSuccess

    /**
     * Null means no result yet. This class sets it to false only when the ownership download
     * fails, and openDownloadedFile sets it back to null.
     */
    internal val _ownershipDownloadSuccess = MutableStateFlow<Boolean?>(null)
    override var ownershipDownloadSuccess: StateFlow<Boolean?> = _ownershipDownloadSuccess

    private val _closeAccountsDetail = MutableStateFlow(false)
    override var closeAccountsDetail: StateFlow<Boolean> = _closeAccountsDetail

    private val _showMovementProof = MutableStateFlow(false)
    override var showMovementProof: StateFlow<Boolean> = _showMovementProof

    /**
     * Same three-state rule as _ownershipDownloadSuccess, but for the movement proof.
     * onRequestMovementProof clears it before the dialog opens.
     */
    internal val _movementProofDownloadSuccess = MutableStateFlow<Boolean?>(null)
    override var movementProofDownloadSuccess: StateFlow<Boolean?> = _movementProofDownloadSuccess

    /**
     * Holds the name of the file to open. An empty string means there is nothing to open, and
     * clearOpenDownloadDocument restores that state.
     */
    private val _openDownloadDocument = MutableStateFlow("")
    override var openDownloadDocument: StateFlow<String> = _openDownloadDocument

    private val _showViewMoreMovements = MutableStateFlow(false)
    override var showViewMoreMovements: StateFlow<Boolean> = _showViewMoreMovements

    /**
     * Starts empty and is set only by loadDetailMovements. More info, both proof downloads and the
     * alias edit all send this id, so they rely on that call having run first.
     */
    internal var currentAccountId = ""

    /**
     * Offset sent with each movements request. It moves in steps of 10, as 0, 10, 20.
     */
    private var currentIndex = 0
    /**
     * The server's totalRegistros from the latest page. It is overwritten on every page, not
     * summed.
     */
    private var currentMovementsTotalRegistros = 0
    /**
     * Count of raw rows received so far, duplicates included. It is compared with the total to
     * decide whether "view more" stays visible.
     */
    private var currentDownloadedMovementsTotalRegistros = 0

    /**
     * Keeps the alias being sent so that onGenericOTPModal can resend it with the SCA code. It is
     * cleared on success and on non-SCA errors.
     */
    private var currentUpdatingValue = ""

    /**
     * Each step runs only from the previous step's success callback. If no matching document is
     * found, or a later call fails, onComplete is never invoked.
     */
    override fun signAccount(walletId: String, onComplete: (signURL: String) -> Unit) {
        getDocuments(walletId) { documentId ->
            getDocumentsURL(documentId) { idDocumentoUrl ->
                if (idDocumentoUrl != null) {
                    // An existing URL id is deleted first, and only then is a new sign URL
                    // requested for the same document.
                    deleteDocument(documentId, idDocumentoUrl) {
                        getSignURL(documentId) { signURL ->
                            onComplete(signURL)
                        }
                    }
                } else {
                    getSignURL(documentId) { signURL ->
                        onComplete(signURL)
                    }
                }
            }
        }
    }

    override fun onCloseAccountSelected() {
        _showCloseAccount.value = true
    }

    override fun onCloseAccountBackClick() {
        _showCloseAccount.value = false
    }

    /**
     * Dismissing the success dialog also raises _closeAccountsDetail, so the details screen is
     * closed as well.
     */
    override fun onSuccessfullyCloseAccountCloseClick() {
        _showAccountClosedSuccess.value = false
        _closeAccountsDetail.value = true
    }

    /**
     * For a known error, the code is the text before the first colon of the first _avisos entry.
     * For ["04008:x", "Saldo"] the code is "04008", so a modal titled for closing shows "Saldo",
     * the second entry. Any other code, or an unknown error, shows the generic modal.
     */
    override fun onCloseAccountConfirmRequest(accountID: String) {
        val onApiError: (ApiError) -> Unit = { error ->
            when (error) {
                is ApiError.Known -> {
                    val message = error.error._avisos?.firstOrNull()?.split(":")?.firstOrNull()
                    if (message == "04008") {
                        showErrorModal(
                            title = "Error al cerrar la cuenta",
                            message = error.error._avisos.getOrNull(1)
                        )
                    } else {
                        _showGenericErrorModal.value = true
                    }
                }

                is ApiError.Unknown -> _showGenericErrorModal.value = true
                else -> _showGenericErrorModal.value = true
            }
        }

        // On success the session is told to reload the home data, and the confirm dialog is
        // swapped for the success dialog.
        makeApiCall(
            apiCall = { closeAccountUseCase.execute(accountID) },
            onSuccess = {
                session.setReloadInicio(true)
                _showCloseAccount.value = false
                _showAccountClosedSuccess.value = true
            },
            onApiError = onApiError,
            showError = true,
            genericIcon = R.drawable.ic_info_off
        )
    }

    /**
     * The fixed flag and return arguments are passed as they are. The success callback hands on
     * urlDocumento as text, and a failure never calls onComplete.
     */
    private fun getSignURL(documentId: String, onComplete: (signURL: String) -> Unit) {
        makeApiCall(
            apiCall = {
                getAccountURLUseCase.execute(
                    documentId,
                    "S",
                    "S",
                    "S",
                    "https://sefide.com/OK",
                    "https://sefide.com/KO",
                    "https://apibaas.example/v2.0/util/firma-sefide/validar"
                )
            },
            onSuccess = { onComplete(it.urlDocumento.toString()) },
            onError = {},
            showError = true,
            genericError = "Error obteniendo la url de cuenta",
            genericIcon = R.drawable.ic_info_off
        )
    }

    /**
     * onComplete runs only on success, so a failed delete ends the signing chain there.
     */
    private fun deleteDocument(documentId: String, idDocumentoUrl: String, onComplete: () -> Unit) {
        makeApiCall(
            apiCall = { deleteDocumentUseCase(documentId, idDocumentoUrl) },
            onSuccess = { onComplete() },
            onError = {},
            showError = true
        )
    }

    private fun getDocuments(walletId: String, onComplete: (documentId: String) -> Unit) {
        makeApiCall(
            apiCall = { getDocumentsUseCase() },
            onSuccess = { docs ->
                // The "CTU" document belonging to this wallet is the one to sign.
                val signed = docs.documents.firstOrNull {
                    // Only the first document that matches both the type and the wallet is used.
                    it.documentType == "CTU" && it.walletId == walletId
                }
                val documentId = signed?.documentId
                if (documentId == null) {
                    // With no matching document the generic error modal is shown, and the chain
                    // stops.
                    _showGenericErrorModal.value = true
                } else {
                    onComplete(documentId.toString())
                }
            },
            onError = { _showGenericErrorModal.value = true },
            showError = true
        )
    }

    /**
     * Passes the first URL id, or null when the list is empty. A failure also passes null, so
     * signing then goes ahead without a delete.
     */
    private fun getDocumentsURL(documentId: String, onComplete: (idDocumentoUrl: String?) -> Unit) {
        makeApiCall(
            apiCall = { getDocumentsURLUseCase(documentId) },
            onSuccess = { model ->
                val idDocumentoUrl = model.urls.firstOrNull()?.idDocumentoUrl
                onComplete(idDocumentoUrl)
            },
            onError = { onComplete(null) },
            showError = true
        )
    }

    /**
     * With a list given, the matching account is shown, or the first one if none matches. For ids
     * ["a","b"] and accountID "c", "a" is shown. An empty list makes first() throw
     * NoSuchElementException.
     */
    override fun loadAccountsDetail(accountID: String, accountsBasicInfo: List<AccountBasicInfo>?) {
        if (accountsBasicInfo != null) {
            _accountState.value = accountsBasicInfo.firstOrNull { accountID == it.accountId }
                ?: accountsBasicInfo.first()
            _accountListState.value = accountsBasicInfo
        } else {
            // Without a list, only the list is fetched and mapped. _accountState is left as it
            // was, and a failure is only logged.
            makeApiCall(
                apiCall = { getAccountsUseCase.execute() },
                onSuccess = { list -> _accountListState.value = list.map { it.toHomeAccount().asAccountBasicInfo() } },
                onError = { logError(it.message.toString()) }
            )
        }
    }

    /**
     * Opens the detail panel first, so it can show while the extra data loads.
     */
    override fun onAccountDetailClick() {
        _showAccountDetailInfo.value = true
        loadAccountMoreInfo()
    }

    /**
     * The request uses currentAccountId, not the account held in _accountState. On success the
     * shown account is replaced by the server's version, which becomes null if the mapping gives
     * null.
     */
    private fun loadAccountMoreInfo() {
        viewModelScope.launch {
            val currentAccount = _accountState.value

            makeApiCall(
                apiCall = { getAccountMoreInfoUseCase.execute(currentAccountId, "IB") },
                onSuccess = { success ->
                    _accountState.value = success.datos.toHomeAccount()?.asAccountBasicInfo()
                }
            )
        }
    }

    override fun onAccountDetailBack() {
        _showAccountDetailInfo.value = false
    }

    /**
     * Clears every paging counter and the list before loading, so pages from a previous account
     * never mix in.
     */
    override fun loadDetailMovements(id: String) {
        currentAccountId = id
        _detailMovements.value = null
        currentIndex = 0
        currentMovementsTotalRegistros = 0
        currentDownloadedMovementsTotalRegistros = 0

        loadMovementsPage()
    }

    /**
     * Moves to the next page of 10. After two calls the offset is 20.
     */
    override fun loadDetailMoreMovements() {
        currentIndex += 10
        loadMovementsPage()
    }

    /**
     * Each page is merged into what is already shown. Rows repeated across pages are dropped by
     * the (numeroEvento, numeroOperacion) pair, and the list is re-sorted newest first by
     * fecha. "View more" stays visible while the raw rows received are fewer than the
     * server's totalRegistros. For example, with a total of 25 and pages of 10, 10 and 5, it hides
     * after the third page.
     */
    private fun loadMovementsPage() {
        // When datos is null, no rows are added and the total becomes 0. That makes the downloaded
        // count at least the total, so "view more" hides.
        makeApiCall(
            apiCall = { getAccountMovementsUseCase.execute(currentAccountId, currentIndex) },
            onSuccess = { accountsTransactionsDTO ->
                val currentMovements = _detailMovements.value ?: emptyList()
                val newMovements =
                    accountsTransactionsDTO.datos?.movimientos?.map { it.toDetailMovement() }
                        ?: emptyList()

                _detailMovements.value = (currentMovements + newMovements)
                    .distinctBy { Pair(it.numeroEvento, it.numeroOperacion) }
                    .sortedByDescending { it.fecha }
                currentMovementsTotalRegistros =
                    accountsTransactionsDTO.datos?.totalRegistros ?: 0

                currentDownloadedMovementsTotalRegistros += accountsTransactionsDTO.datos?.movimientos?.size ?: 0

                _showViewMoreMovements.value = (currentDownloadedMovementsTotalRegistros < currentMovementsTotalRegistros)

                log("INDEX $currentIndex")
                log("NEW MOVEMENTS $newMovements")
                log("TOTAL REGISTROS $currentMovementsTotalRegistros")
                log("DOWNLOADED REGISTROS $currentDownloadedMovementsTotalRegistros")
            },
            onError = {
                logError(it.message.toString())
                // Step the offset back so the same page is requested again on the next try.
                if (currentIndex >= 10) currentIndex -= 10
            }
        )
    }

    override fun onMovementSelected(movement: DetailMovement) {
        _selectedMovement.value = movement
    }

    override fun closeMovementDetail() {
        _selectedMovement.value = null
    }

    override fun downloadMovement() {
        // Does nothing when no movement is selected.
        val movement = _selectedMovement.value ?: return

        makeApiCall(
            apiCall = {
                getAccountTransactionProofUseCase.execute(
                    currentAccountId,
                    movement.numeroEvento.toString(),
                    movement.numeroOperacion
                )
            },
            onSuccess = { responseByteArray ->
                viewModelScope.launch {
                    // The saved name justificante_<numeroEvento> is the same name that
                    // openDownloadedFile builds later to open it.
                    saveDocument(responseByteArray, "justificante_${movement.numeroEvento}", true)
                }
            },
            onError = {
                logError(it.message.toString())
                _movementProofDownloadSuccess.value = false
            }
        )
    }

    /**
     * Writes the PDF into Downloads; the success flag of the matching proof dialog follows the
     * result, and isMovement selects which one.
     */
    internal suspend fun saveDocument(bytes: ByteArray, documentName: String, isMovement: Boolean) = withContext(Dispatchers.IO) {
        writeDocument(isMovement, documentName, bytes)
    }

    override fun onRequestOwnershipProof() {
        _showOwnershipProof.value = true
    }

    override fun closeOwnershipProof() {
        _showOwnershipProof.value = false
    }

    /**
     * Clears the previous result first, so the dialog does not open showing an old success or
     * failure.
     */
    override fun onRequestMovementProof() {
        _movementProofDownloadSuccess.value = null
        _showMovementProof.value = true
    }

    override fun clearOpenDownloadDocument() {
        _openDownloadDocument.value = ""
    }

    override fun closeMovementProof() {
        _showMovementProof.value = false
    }

    /**
     * Resends the pending alias, now with the SCA code the user entered.
     */
    override fun onGenericOTPModal(codSca: String?) {
        onEditAccountAlias(currentUpdatingValue, codSca)
    }

    override fun downloadOwnershipProofRequested() {
        makeApiCall(
            apiCall = { getOwnershipCertificateUseCase.execute(currentAccountId) },
            onSuccess = { responseByteArray ->
                val account = _accountListState.value?.find { it.accountId == currentAccountId }

                viewModelScope.launch {
                    // The file name starts with the IBAN of the current account from the list.
                    // Kotlin writes "null" in that place when the account is not in the list.
                    saveDocument(responseByteArray, "${account?.accountIban}_justificante_titularidad", false)
                }
            },
            onError = {
                logError(it.message.toString())
                _ownershipDownloadSuccess.value = false
            }
        )
    }

    override fun openDownloadedFile() {
        // Whichever proof dialog is open decides the file. The movement dialog is checked first,
        // and both branches close their dialog and reset its result.
        if (_showMovementProof.value) { // Downloading a movement.
            val movement = _selectedMovement.value
            _openDownloadDocument.value = "justificante_${movement?.numeroEvento}"

            _showMovementProof.value = false
            _movementProofDownloadSuccess.value = null
        } else { // Downloading an ownership proof.
            val account = _accountListState.value?.find {
                it.accountId == currentAccountId
            }
            // When the account is not in the list, no name is set, so the open request keeps its
            // previous value.
            if (account != null) {
                _openDownloadDocument.value = "${account.accountIban}_justificante_titularidad"
            }

            _showOwnershipProof.value = false
            _ownershipDownloadSuccess.value = null
        }
    }

    override fun onEditAccountAlias(newAlias: String, codSca: String?) {
        currentUpdatingValue = newAlias

        // With no SCA code, makeApiCall's own loading indicator is used. With a code, the OTP
        // modal shows its own loading, and the code is sent; a null code is sent as an empty
        // string.
        val isSharedLoading = codSca.isNullOrEmpty()

        if (!isSharedLoading) {
            setOTPLoading(true)
        }

        makeApiCall(
            apiCall = { updateAccountAliasUseCase.execute(currentAccountId, newAlias, codSca ?: "") },
            onError = { error ->
                onEditAccountAliasError(error)

                viewModelScope.launch {
                    // Stops the OTP loading only on the OTP path, because the shared loading was
                    // not started there.
                    if (!isSharedLoading) {
                        setOTPLoading(false)
                    }
                }
            },
            onSuccess = { newAccountInfo ->
                currentUpdatingValue = ""
                val loadAccountInfo = _accountState.value

                val newAccount = newAccountInfo?.datos?.alias?.let { alias ->
                    loadAccountInfo?.copy(accountAlias = alias)
                }

                newAccount?.let { updatedAccount ->
                    val loadAccountList = _accountListState.value
                    // Swaps in the updated entry for the current id, so the list and the detail
                    // show the same alias.
                    val newAccountList = loadAccountList?.map {
                        if (it.accountId == currentAccountId) updatedAccount else it
                    }
                    _accountState.value = updatedAccount
                    _accountListState.value = newAccountList
                }

                session.setReloadInicio(true)

                viewModelScope.launch {
                    if (!isSharedLoading) {
                        setOTPLoading(false)
                        // Closing the OTP modal after a success happens only when a code was
                        // entered.
                        _showOTPModal.value = false
                    }
                }
            },
            showLoading = isSharedLoading,
            showError = true,
            requireOTP = true
        )
    }

    /**
     * An invalid SCA code shows a retry modal and keeps the pending alias and the OTP modal open.
     * Any other error drops the pending alias, closes the OTP modal, clears the error title and
     * message and sets a different icon.
     */
    private fun onEditAccountAliasError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "C\u00f3digo de SCA inv\u00e1lido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
        } else {
            currentUpdatingValue = ""
            _showOTPModal.value = false
            _genericErrorTitle.value = ""
            _genericErrorMessage.value = ""
            _genericErrorIcon.value = R.drawable.ic_espera_off
        }
    }
}
