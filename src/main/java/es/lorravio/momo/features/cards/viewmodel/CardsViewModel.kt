/*
 * Runs the card screens: it exposes StateFlows that the UI observes, each backed by a private
 * MutableStateFlow that only this class writes. The card list lives in the session and is shared
 * with other screens. Loaded limits and edits go back into the session, and the shown card is
 * re-picked from it. Each operation needing an SCA code (activation, alias, limits, PIN view,
 * wallet enrollment) first runs without a code and records itself in cardOptionEdited and
 * cardOptionEditedValue, so that onGenericOTPModal can replay it with the code the user types.
 * Adding a card to the wallet chains these steps: wallet id, stable hardware id, OPC from the
 * backend, then the Tap and Pay push-tokenize flow; the outcome comes back through
 * onTokenizationResult. initializeTapAndPay must run before any step that needs the stored
 * activity.
 */
package es.lorravio.momo.features.cards.viewmodel

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.getCard4LastDigits
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.response.GetOPCResponseDTO
import es.lorravio.momo.data.model.response.toCardDetailInfo
import es.lorravio.momo.data.model.response.toDetailMovement
import es.lorravio.momo.data.repository.carddetail.CardOperationType
import es.lorravio.momo.data.usecase.DeleteDocumentUseCase
import es.lorravio.momo.data.usecase.DownloadAccountTransactionProofUseCase
import es.lorravio.momo.data.usecase.GenerateAccountDocumentUseCase
import es.lorravio.momo.data.usecase.GetAccountURLUseCase
import es.lorravio.momo.data.usecase.GetCardLimitsAndOptionsUseCase
import es.lorravio.momo.data.usecase.GetCardMovementsUseCase
import es.lorravio.momo.data.usecase.GetCardsUseCase
import es.lorravio.momo.data.usecase.GetDocumentsURLUseCase
import es.lorravio.momo.data.usecase.GetDocumentsUseCase
import es.lorravio.momo.data.usecase.GetOPCUseCase
import es.lorravio.momo.data.usecase.RequestActivateCardUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.data.usecase.UpdateCardAliasUseCase
import es.lorravio.momo.data.usecase.UpdateCardLimitUseCase
import es.lorravio.momo.data.usecase.ViewPINUseCase
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.fuseCardInfo
import es.lorravio.momo.features.cards.model.toCardFullInfo
import es.lorravio.momo.features.cards.view.CardsActivity
import es.lorravio.momo.features.cards.viewmodel.interfaces.ICardsViewModel
import es.lorravio.momo.features.cards.viewmodel.model.LimitTranslation
import es.lorravio.momo.features.cards.viewmodel.model.LimitTranslationDTO
import es.lorravio.momo.features.home.model.asCardBasicInfo
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * State here covers one card at a time: currentCardId, set by loadCardLimitsAndOptions and
 * loadDetailMovements, is the card that activation, alias, limit, PIN and wallet checks act on, so
 * one of those loaders must run before them.
 */
@HiltViewModel
class CardsViewModel @Inject constructor(
    private val getCardsUseCase: GetCardsUseCase,
    private val getCardMovementsUseCase: GetCardMovementsUseCase,
    private val getCardLimitsAndOptionsUseCase: GetCardLimitsAndOptionsUseCase,
    private val getOPCUseCase: GetOPCUseCase,
    private val requestActivateCardUseCase: RequestActivateCardUseCase,
    private val updateCardAliasUseCase: UpdateCardAliasUseCase,
    private val updateCardLimitUseCase: UpdateCardLimitUseCase,
    private val deleteDocumentUseCase: DeleteDocumentUseCase,
    private val getDocumentsURLUseCase: GetDocumentsURLUseCase,
    private val getAccountURLUseCase: GetAccountURLUseCase,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val generateAccountDocumentUseCase: GenerateAccountDocumentUseCase,
    private val viewPINUseCase: ViewPINUseCase,
    private val getAccountTransactionProofUseCase: DownloadAccountTransactionProofUseCase,
    @ApplicationContext private val context: Context,
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session,
) : BaseLoggedViewModel(tokenRefreshUseCase, session), ICardsViewModel {

    /**
     * Card currently shown; it stays null until loadCardDetails or a successful list reload sets
     * it, and the init collector only replaces it once it holds a card.
     */
    private val _cardState = MutableStateFlow<CardFullInfo?>(null)
    override var cardState: StateFlow<CardFullInfo?> = _cardState

    /**
     * The session's own flow, so session.updateCard and session.updateCardDetailInfo calls made
     * here or on other screens reach this screen through the collector in init.
     */
    override var cardListState: StateFlow<List<CardFullInfo>?> = session.cardsState

    private val _selectedMovement = MutableStateFlow<DetailMovement?>(null)
    override var selectedMovement: StateFlow<DetailMovement?> = _selectedMovement

    /**
     * Starts true so the button is offered before the first page arrives; loadCardMovements
     * recomputes it after each page.
     */
    private val _showViewMoreMovements = MutableStateFlow(true)
    override var showViewMoreMovements: StateFlow<Boolean> = _showViewMoreMovements

    private val _showMovementProof = MutableStateFlow(false)
    override var showMovementProof: StateFlow<Boolean> = _showMovementProof

    /**
     * Three states: null means no outcome to show yet, false is set when the proof download fails,
     * and onRequestMovementProof and openDownloadedFile put it back to null.
     */
    internal val _movementProofDownloadSuccess = MutableStateFlow<Boolean?>(null)
    override var movementProofDownloadSuccess: StateFlow<Boolean?> = _movementProofDownloadSuccess

    /**
     * An empty string means there is no file to open; openDownloadedFile sets a file name and
     * clearOpenDownloadDocument empties it again once the UI has acted.
     */
    private val _openDownloadDocument = MutableStateFlow("")
    override var openDownloadDocument: StateFlow<String> = _openDownloadDocument

    private val _cardAddedToWalletSuccess = MutableStateFlow(false)
    override var cardAddedToWalletSuccess: StateFlow<Boolean> = _cardAddedToWalletSuccess

    private val _showCardDetailInfo = MutableStateFlow(false)
    override var showCardDetailInfo: StateFlow<Boolean> = _showCardDetailInfo

    private val _navToBlockCard = MutableStateFlow(false)
    override var navToBlockCard: StateFlow<Boolean> = _navToBlockCard

    private val _navToSignCard = MutableStateFlow(false)
    override var navToSignCard: StateFlow<Boolean> = _navToSignCard

    private val _navToCreateCard = MutableStateFlow(false)
    override var navToCreateCard: StateFlow<Boolean> = _navToCreateCard

    private val _pinUrl = MutableStateFlow<String?>(null)
    override var pinUrl: StateFlow<String?> = _pinUrl

    private val _showCardLimitOnCommercesInfoModal = MutableStateFlow(false)
    override var showCardLimitOnCommercesInfoModal: StateFlow<Boolean> = _showCardLimitOnCommercesInfoModal

    private val _showCardLimitOnInternetInfoModal = MutableStateFlow(false)
    override var showCardLimitOnInternetInfoModal: StateFlow<Boolean> = _showCardLimitOnInternetInfoModal

    private val _showCardLimitOnATMInfoModal = MutableStateFlow(false)
    override var showCardLimitOnATMInfoModal: StateFlow<Boolean> = _showCardLimitOnATMInfoModal

    private val _showActivateCardSMSModal = MutableStateFlow(false)
    override var showActivateCardSMSModal: StateFlow<Boolean> = _showActivateCardSMSModal

    /**
     * null until the first activation, true after a confirmed activation, and false once
     * refreshCardDetails has reloaded the list, which closes the success screen.
     */
    private val _showCardActivatedSuccess = MutableStateFlow<Boolean?>(null)
    override var showCardActivatedSuccess: StateFlow<Boolean?> = _showCardActivatedSuccess

    /**
     * null before any request, true while the add-to-wallet modal is open, false after a cancel or
     * after any tokenization result.
     */
    private val _showAddToGooglePayModal = MutableStateFlow<Boolean?>(null)
    override var showAddToGooglePayModal: StateFlow<Boolean?> = _showAddToGooglePayModal

    /**
     * Empty until a loader sets it; every card call that takes no id argument uses this value.
     */
    private var currentCardId = ""

    private val _detailMovements = MutableStateFlow<List<DetailMovement>?>(null)
    override var detailMovements: StateFlow<List<DetailMovement>?> = _detailMovements

    /**
     * Issuer token ids read by refreshTokens; here it is only checked for emptiness and logged.
     */
    private var storedTokens: List<String?> = emptyList()

    /**
     * null when the device has no NFC or the card is not activated, otherwise the result of the
     * isTokenized query.
     */
    private val _cardIsAddedToWallet = MutableStateFlow<Boolean?>(null)
    override var cardIsAddedToWallet: StateFlow<Boolean?> = _cardIsAddedToWallet

    /**
     * An empty activeWalletId means the id has not been fetched yet, which
     * addCardToWalletRequested checks. isWalletActive stays null until initializeWallet has
     * finished one check.
     */
    private var activeWalletId: String = ""
    private var isWalletActive: Boolean? = null
    private var stableHardwareID: String = ""

    /**
     * The operation waiting for an SCA code and its argument as text. A limit is stored as
     * Double.toString, so 1500.0 becomes "1500.0" and is parsed back to 1500.0 on replay.
     */
    private var cardOptionEdited: CardOperationType? = null
    private var cardOptionEditedValue: String = ""

    /**
     * Kept from initializeTapAndPay so that onActivityResume and the OTP replay of enrollment have
     * an activity to start flows on.
     */
    private var activity: CardsActivity? = null

    /**
     * Card whose enrollment is waiting for an SCA code; it is cleared once the OPC call succeeds.
     */
    private var opcCardInfo: CardFullInfo? = null

    /**
     * Page offset for movements, moved in steps of 10; the two counters track downloaded rows and
     * the server's reported total.
     */
    private var currentIndex: Int = 0
    private var currentDownloadedMovementsTotalRegistros: Int = 0
    private var currentMovementsTotalRegistros: Int = 0

    /**
     * Built once from the application context and reused by every wallet query in this class.
     */
    private val tapAndPayClient = TapAndPay.getClient(context)

    init {
        // The card shown follows the session's list, where loaded details (limits, estado) and
        // edits are merged.
        viewModelScope.launch {
            // Matches by idTarjeta only. If the shown card is missing from the new list, or
            // nothing is shown yet, the value is left unchanged.
            cardListState.collect { cards ->
                _cardState.value?.let { shown -> cards?.find { it.idTarjeta == shown.idTarjeta }?.let { _cardState.value = it } }
            }
        }
    }

    /**
     * Toggles the flag: the first call sets true to navigate, and the screen calls it again
     * afterwards to set it back to false. The StateFlow would otherwise keep firing navigation.
     */
    override fun updateNavToSignCard() {
        _navToSignCard.value = !_navToSignCard.value
        viewModelScope.launch {
            _navToSignCard.emit(_navToSignCard.value)
        }
    }

    override fun updateNavToCreateCard() {
        _navToCreateCard.value = !_navToCreateCard.value
        viewModelScope.launch {
            _navToCreateCard.emit(_navToCreateCard.value)
        }
    }

    /**
     * Asks the backend to generate an account document and hands the returned idDocumento, as
     * text, to onComplete; a failure shows the generic error with the given text and icon, and
     * onComplete is not called.
     */
    private fun generateDocument(documentId: String, onComplete: (idDocument : String) -> Unit) {
        makeApiCall(
            apiCall = {
                generateAccountDocumentUseCase.execute(documentId)
            },
            onSuccess = { response ->
                onComplete(response.idDocumento.toString())
            },
            onError = {},
            showError = true,
            genericError = "Error generando el documento",
            genericIcon = R.drawable.ic_info_off
        )
    }

    /**
     * Requests the signing URL for a document, passing fixed flags together with the success,
     * failure and validation addresses. Only a successful response reaches onComplete, with
     * urlDocumento as text.
     */
    private fun getSignURL(documentId: String, onComplete: (url: String) -> Unit) {
        makeApiCall(
            apiCall = {
                getAccountURLUseCase.execute(
                    documentId,
                    "S",
                    "S",
                    "S",
                    "https://sefide.com/OK",
                    "https://sefide.com/KO",
                    "https://backend.example/v2.0/util/firma-sefide/validar"
                )
            },
            onSuccess = { response -> onComplete(response.urlDocumento.toString()) },
            onError = {},
            showError = true,
            genericError = "Error obteniendo la url de cuenta",
            genericIcon = R.drawable.ic_info_off
        )
    }

    /**
     * Looks for the document of type "CTT" whose cardId matches. With no match the safe call
     * yields null, and toString() turns it into the string "null", which is what onComplete
     * receives.
     */
    private fun getDocuments(cardId: String, onComplete: (idDocument : String) -> Unit){
        makeApiCall(
            apiCall = {
                getDocumentsUseCase.invoke()
            },
            onSuccess = { getDocumentsProofResponse ->
                val cardTransactionDocument = getDocumentsProofResponse.documents.find { it.documentType == "CTT" && it.cardId == cardId }
                onComplete(cardTransactionDocument?.documentId.toString())
            },
            onError = { _showGenericErrorModal.value = true },
            showError = true
        )
    }

    /**
     * Gives onComplete the first entry's idDocumentoUrl, or null when the list is empty or the
     * call fails, so signCard always reaches its next step.
     */
    private fun getDocumentsURL(documentId: String, onComplete: (idDocumentoUrl : String?) -> Unit){
        makeApiCall(
            apiCall = {
                getDocumentsURLUseCase.invoke(documentId)
            },
            onSuccess = { documentoUrlResponse ->
                documentoUrlResponse.urls.firstOrNull()?.let{ documentURL ->
                    onComplete(documentURL.idDocumentoUrl)
                    // Leaves the onSuccess lambda here; without it, execution would fall through
                    // and call onComplete a second time, with null.
                    return@makeApiCall
                }

                onComplete(null)
            },
            onError = { onComplete(null) },
            showError = true
        )
    }

    /**
     * onError does nothing, so a failed delete never calls onComplete and the signing chain stops
     * there.
     */
    private fun deleteDocument(documentId: String, idDocumentoUrl: String, onComplete: () -> Unit){
        makeApiCall(
            apiCall = {
                deleteDocumentUseCase.invoke(documentId, idDocumentoUrl)
            },
            onSuccess = { onComplete() },
            onError = {},
            showError = true
        )
    }

    /**
     * Four calls run one after another, each in the previous one's callback: find the card's
     * document, look for an existing URL entry, delete that entry if there is one, then request a
     * fresh signing URL. onComplete runs only at the end of this path.
     */
    override fun signCard(cardId: String, onComplete: (url: String) -> Unit) {
        getDocuments(cardId) { documentId ->
            getDocumentsURL(documentId) { idDocumentURL ->
                if(idDocumentURL != null){
                    deleteDocument(documentId, idDocumentURL){
                        getSignURL(documentId) { url ->
                            onComplete(url)
                        }
                    }
                }else{
                    getSignURL(documentId) { url ->
                        onComplete(url)
                    }
                }
            }
        }
    }

    /**
     * Must run before enrollment can be replayed after an OTP and before onActivityResume can do
     * anything, because both read the activity stored here.
     */
    override fun initializeTapAndPay(activity: CardsActivity) {
        this.activity = activity
        initializeWallet()
    }

    /**
     * Picks the card with cardID from the session list, or the first card if none matches. When
     * the list is null, null is emitted. The wallet check then uses currentCardId, not cardID.
     */
    override fun loadCardDetails(cardID: String) {
        cardListState.value?.let { cardList ->
            cardList.find { it.idTarjeta == cardID } ?: cardList.first()
        }.also {
            viewModelScope.launch {
                _cardState.emit(it)
            }
        }
        viewModelScope.launch {
            checkCardAddedToWallet(currentCardId)
        }
    }

    /**
     * The loaded limits go into the session, not into _cardState directly; the init collector then
     * copies the updated card into _cardState.
     */
    override fun loadCardLimitsAndOptions(cardId: String) {
        currentCardId = cardId
        log("Empiezo a cargar los limites")
        makeApiCall(
            apiCall = {
                getCardLimitsAndOptionsUseCase.execute(currentCardId)
            },
            onSuccess = { cardDetailInfo ->
                log("Se Cargan los limites")
                session.updateCardDetailInfo(cardDetailInfo)
            },
            onError = {
                logError("Error")
                _showGenericErrorModal.value = true
            },
            showError = true
        )
    }


    /**
     * Does nothing until initializeTapAndPay has stored an activity.
     */
    override fun onActivityResume() {
        refreshTokens(activity)
    }

    /**
     * Passes isRefreshingList = true so that a successful reload also closes the activation
     * success screen.
     */
    override fun refreshCardDetails() {
        loadCardDetailInfoFromAPI(currentCardId, true)
    }

    private fun loadCardDetailInfoFromAPI(selectedCardId: String, isRefreshingList: Boolean = false) {
        // Falls back to the first active card when the requested id is missing. If every card is
        // filtered out, the card shown stays as it is.
        makeApiCall(
            apiCall = {
                getCardsUseCase.execute()
            },
            onSuccess = { cards ->
                // Details already loaded (limits, estado) are kept: the list only carries basic info.
                val activeCards =
                    cards.map {
                        // Example: a card already in the list with its limits loaded is fused with
                        // the fresh basic data and keeps those limits; a card seen for the first
                        // time becomes a new CardFullInfo.
                        it.asCardBasicInfo().let { basic ->
                            cardListState.value?.find { card -> card.idTarjeta == basic.idTarjeta }?.fuseCardInfo(basic)
                                ?: basic.toCardFullInfo()
                        }
                    }.filter {
                        // Cards whose situation is BAJA or ANULADA are dropped before the selected
                        // card is chosen.
                        it.productSituation != CardConst.CardSituation.BAJA.description && it.productSituation != CardConst.CardSituation.ANULADA.description
                    }
                val selectedCard = activeCards.find { it.idTarjeta == selectedCardId } ?: activeCards.firstOrNull()

                if (selectedCard != null) {
                    // The shown card is updated directly and also written to the session, so other
                    // screens see the refreshed card.
                    _cardState.value = selectedCard
                    session.updateCard(selectedCard)
                }

                if(isRefreshingList){
                    // Reached only on success, so if the reload fails the activation success
                    // screen stays open.
                    _showCardActivatedSuccess.value = false
                }
            },
            onError = { error ->
                logError(error.message.toString())
            }
        )
    }

    /**
     * Resets the list and both counters so that paging starts again at offset 0 for this card;
     * setting the list to null first stops movements of another card from being merged in.
     */
    override fun loadDetailMovements(id: String) {
        currentCardId = id
        _detailMovements.value = null
        currentIndex = 0
        currentDownloadedMovementsTotalRegistros = 0

        loadCardMovements()
    }

    /**
     * Offsets go 0, 10, 20, and loadCardMovements steps back by 10 when a request fails.
     */
    override fun loadDetailMoreMovements() {
        currentIndex += 10
        loadCardMovements()
    }

    /**
     * Each page is added to the current list, duplicates by (numeroEvento, numeroOperacion) are
     * dropped, and the rest is sorted newest numeroEvento first. Example: a total of 25 with pages
     * of 10, 10 and 5 gives 25 distinct rows, so "view more" turns false.
     */
    private fun loadCardMovements(){
        makeApiCall(
            apiCall = {
                getCardMovementsUseCase.execute(currentCardId, currentIndex)
            },
            onSuccess = { cardMovements ->
                val newMovements = cardMovements.datos.movimientos.map { it.toDetailMovement() }
                val iterableMovements = (_detailMovements.value ?: emptyList()) + newMovements
                val newestMovements = iterableMovements.distinctBy { it.numeroEvento to it.numeroOperacion }.sortedByDescending { it.numeroEvento }

                _detailMovements.value = newestMovements
                currentDownloadedMovementsTotalRegistros += cardMovements.datos.movimientos.size
                currentMovementsTotalRegistros = cardMovements.datos.totalRegistros
                _showViewMoreMovements.value = newestMovements.size < currentMovementsTotalRegistros

                log("NEW MOVEMENTS $newMovements")
                log("TOTAL MOVEMENTS $newestMovements")
            },
            onError = {
                // Step the offset back so the same page is requested again on the next try.
                if (currentIndex >= 10) currentIndex -= 10
            }
        )
    }

    /**
     * The selected movement feeds the detail view, the proof download and the name of the file to
     * open.
     */
    override fun onMovementSelected(movement: DetailMovement) {
        _selectedMovement.value = movement
    }

    override fun closeMovementDetail() {
        _selectedMovement.value = null
    }

    /**
     * Returns silently without a selected movement, a shown card, or a wallet id on that card. The
     * proof panel opens before the request is sent.
     */
    override fun downloadMovement() {
        val movement = _selectedMovement.value ?: return
        val cardDetail = _cardState.value ?: return
        val idWallet = cardDetail.idWallet ?: return

        _showMovementProof.value = true

        makeApiCall(
            apiCall = {
                getAccountTransactionProofUseCase.execute(idWallet, movement.numeroEvento.toString(), movement.numeroOperacion)
            },
            onSuccess = { responseByteArray ->
                viewModelScope.launch {
                    // The file name must match the one openDownloadedFile builds from the selected
                    // movement, or the UI will try to open a file that does not exist.
                    saveDocument(responseByteArray, "justificante_${movement.numeroEvento}")
                }
            },
            onError = { error ->
                logError(error.message.toString())
                _movementProofDownloadSuccess.value = false
            }
        )
    }

    /**
     * Only hides the panel; the last download outcome stays in movementProofDownloadSuccess until
     * onRequestMovementProof resets it.
     */
    override fun closeMovementProof() {
        _showMovementProof.value = false
    }

    /**
     * Clears the previous outcome before opening the panel, so a failure left from an earlier
     * movement is not shown.
     */
    override fun onRequestMovementProof() {
        _movementProofDownloadSuccess.value = null
        _showMovementProof.value = true
    }

    /**
     * Called by the UI once it has opened the file, so that the same name does not trigger a
     * second open.
     */
    override fun clearOpenDownloadDocument() {
        _openDownloadDocument.value = ""
    }

    /**
     * Acts only while the proof panel is open. It publishes the file name, then closes the panel
     * and clears the outcome. With no selected movement, the name would end in "null".
     */
    override fun openDownloadedFile() {
        if(_showMovementProof.value == true){
            _openDownloadDocument.value = "justificante_${_selectedMovement.value?.numeroEvento}"
            _showMovementProof.value = false
            _movementProofDownloadSuccess.value = null
        }
    }

    override fun onCardDetailClick() {
        _showCardDetailInfo.value = true
    }

    /**
     * A StateFlow keeps its value, so the flag stays true until onNavigatedToBlockCard sets it
     * back to false.
     */
    override fun onCardBlockClick() {
        viewModelScope.launch {
            _navToBlockCard.emit(true)
        }
    }

    override fun onNavigatedToBlockCard() {
        viewModelScope.launch {
            _navToBlockCard.emit(false)
        }
    }

    /**
     * The code branches on requireOTP, but makeApiCall always receives requireOTP = true here. The
     * spinner and the closing of the OTP modal apply only to the second call, the one carrying a
     * code.
     */
    override fun onViewPIN(codSca: String?) {
        cardOptionEdited = CardOperationType.VIEW_PIN
        // No SCA code yet: the call goes through the OTP flow
        val requireOTP = codSca.isNullOrEmpty()

        if(!requireOTP) {
            setOTPLoading(true)
        }

        // On success the PIN URL is published for the UI, and onViewPINClose clears it; errors go
        // to onnViewPinError.
        makeApiCall(
            apiCall = {
                viewPINUseCase.execute(currentCardId, codSca)
            },
            onSuccess = { pinUrlResponse ->
                _pinUrl.value = pinUrlResponse.datos.url
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                        _showOTPModal.value = false
                    }
                }
            },
            onError = {
                onnViewPinError(it)
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                    }
                }
            },
            requireOTP = true
        )
    }

    /**
     * Clearing the URL closes the PIN view, because the UI shows it only while the value is
     * non-null.
     */
    override fun onViewPINClose() {
        viewModelScope.launch {
            _pinUrl.emit(null)
        }
    }

    /**
     * These six methods only open and close the info modals for the three limit types, with one
     * flag each.
     */
    override fun showCardLimitOnCommercesInfoModal() {
        _showCardLimitOnCommercesInfoModal.value = true
    }

    override fun closeCardLimitOnCommercesInfoModal() {
        _showCardLimitOnCommercesInfoModal.value = false
    }

    override fun showCardLimitOnInternetInfoModal() {
        _showCardLimitOnInternetInfoModal.value = true
    }

    override fun closeCardLimitOnInternetInfoModal() {
        _showCardLimitOnInternetInfoModal.value = false
    }

    override fun showCardLimitOnATMInfoModal() {
        _showCardLimitOnATMInfoModal.value = true
    }

    override fun closeCardLimitOnATMInfoModal() {
        _showCardLimitOnATMInfoModal.value = false
    }

    /**
     * Different from onActivityResume: this one re-checks whether the current card is tokenized,
     * while the other refreshes the wallet token list.
     */
    override fun onActivityResumed() {
        viewModelScope.launch {
            checkCardAddedToWallet(
                cardId = currentCardId
            )
        }

    }

    /**
     * A non-empty codSca confirms the activation. A null codSca asks the backend to send the SMS
     * code. An empty but non-null codSca takes the confirming call, with requireOTP true.
     */
    override fun onCardActivateRequest(codSca: String?) {
        cardOptionEdited = CardOperationType.ACTIVATE_CARD

        val requireOTP = codSca.isNullOrEmpty()

        if(!requireOTP) {
            setOTPLoading(true)
        }

        // The check is for null, not for emptiness, so "" goes through the branch that confirms
        // with a code.
        if(codSca != null){
            makeApiCall(
                apiCall = {
                    requestActivateCardUseCase.execute(currentCardId, codSca)
                },
                onSuccess = {
                    _showActivateCardSMSModal.value = false
                    _showCardActivatedSuccess.value = true
                    viewModelScope.launch {
                        if (!requireOTP) {
                            setOTPLoading(false)
                            _showOTPModal.value = false
                        }
                    }
                },
                onError = {
                    viewModelScope.launch {
                        if (!requireOTP) {
                            setOTPLoading(false)
                        }
                    }
                },
                genericIcon = R.drawable.ic_pin_off,
                showError = true,
                requireOTP = requireOTP
            )
        }else{
            // onError is null, so failures are left to makeApiCall's own error display.
            makeApiCall(
                apiCall = {
                    requestActivateCardUseCase.execute(currentCardId)
                },
                onSuccess = {
                    log(it.datos.situacion)
                    // The code has been sent by SMS: the modal asks for it.
                    _showActivateCardSMSModal.value = true
                },
                onError = null,
                showError = true
            )
        }
    }

    /**
     * Only hides the SMS modal; the pending ACTIVATE_CARD in cardOptionEdited stays until another
     * operation replaces it.
     */
    override fun onCardActivateCanceled() {
        _showActivateCardSMSModal.value = false
    }

    override fun onCardAddToWalletRequested() {
        _showAddToGooglePayModal.value = true
    }

    override fun onCardAddToWalletCanceled() {
        _showAddToGooglePayModal.value = false
    }

    /**
     * Reloading the list is also what sets the success flag back to false, through
     * isRefreshingList.
     */
    override fun onCardActivatedSuccessScreenClose() {
        refreshCardDetails()
    }

    override fun onCardDetailClose() {
        _showCardDetailInfo.value = false
    }

    /**
     * Moves the file write onto the IO dispatcher and suspends the caller until it finishes; the
     * caller must run inside a coroutine.
     */
    internal suspend fun saveDocument(bytes: ByteArray, documentName: String) {
        withContext(Dispatchers.IO) {
            saveDocumentFile(documentName, bytes)
        }
    }

    /**
     * Every branch closes the add-to-wallet modal; only RESULT_OK sets the success flag, and the
     * returned token id is only logged.
     */
    override fun onTokenizationResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                log("Tokenización exitosa")
                val token = data?.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)
                log("Token devuelto: $token")
                _showAddToGooglePayModal.value = false
                _cardAddedToWalletSuccess.value = true
            }

            Activity.RESULT_CANCELED -> {
                logError("Tokenización cancelada por el usuario.")
                _showAddToGooglePayModal.value = false
                _cardAddedToWalletSuccess.value = false
            }

            TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET -> {
                logError("No hay wallet activa.")
                _showAddToGooglePayModal.value = false
                _cardAddedToWalletSuccess.value = false
            }

            TapAndPay.TAP_AND_PAY_ATTESTATION_ERROR -> {
                logError("Error de atestación.")
                _showAddToGooglePayModal.value = false
                _cardAddedToWalletSuccess.value = false
            }

            else -> {
                logError("Error desconocido en tokenización. resultCode: $resultCode")
                _showAddToGooglePayModal.value = false
                _cardAddedToWalletSuccess.value = false
            }
        }
    }

    /**
     * After the success screen closes, three steps run in order: refresh the token list, re-check
     * this card's tokenization, and ask for the wallet's service as default payment app if it is
     * not the default yet.
     */
    override fun onCardAddedToWalletSuccessClose(activity: CardsActivity) {
        _cardAddedToWalletSuccess.value = false
        viewModelScope.launch {
            refreshTokens(activity)
            checkCardAddedToWallet(currentCardId)
            checkDefaultPaymentApp(activity)
        }
    }

    /**
     * Returns before the query has an answer: the isTokenized result arrives later in a listener
     * that writes the flow. A card not in the list leaves the flow unchanged; a card not yet
     * activated sets it to null.
     */
    override suspend fun checkCardAddedToWallet(
        cardId: String
    ) {
        if (deviceHasNFC().not()) {
            _cardIsAddedToWallet.emit(null)
            return
        }
        cardListState.value?.find { it.idTarjeta == cardId }?.let {
            if (it.productSituation == CardConst.CardSituation.ACTIVADA.description) {
                val last4Digits = it.maskedPan.getCard4LastDigits()
                log("Iniciando isTokenizedRequest para: $last4Digits")

                val isTokenizedRequest = IsTokenizedRequest.Builder()
                    .setIdentifier(last4Digits)
                    .setNetwork(TapAndPay.CARD_NETWORK_VISA)
                    .setTokenServiceProvider(TapAndPay.TOKEN_PROVIDER_VISA)
                    .build()

                // The card is looked up by its last four digits as a Visa token. On failure the
                // complete listener and the failure listener both set false.
                tapAndPayClient.isTokenized(isTokenizedRequest)
                    .addOnCompleteListener { task ->
                        if (task.exception == null) {
                            log("isTokenizedRequest = ${task.result.toString()}")
                            _cardIsAddedToWallet.value = task.result
                        } else {
                            _cardIsAddedToWallet.value = false
                        }
                    }.addOnFailureListener {
                        log("isTokenizedRequest failure")
                        _cardIsAddedToWallet.value = false
                    }
            } else {
                _cardIsAddedToWallet.emit(null)
            }
        }
    }

    /**
     * The wallet id is fetched only when none is stored yet. If that fetch fails, the wallet
     * creation flow starts instead, and enrollment does not follow until the user asks again. A
     * failed hardware-id fetch also stops the chain.
     */
    override suspend fun addCardToWalletRequested(cardBasicInfo: CardFullInfo, activity: CardsActivity) {
        viewModelScope.launch {
            if (activeWalletId.length == 0) {
                getActiveWalletId(activity) {
                    getStableHardwareID(onSuccess = {
                        getOPCAndEnroll(cardBasicInfo, activity)
                    })
                }
            } else {
                getStableHardwareID(onSuccess = {
                    getOPCAndEnroll(cardBasicInfo, activity)
                })
            }
        }
    }

    /**
     * The first call has no code, and orEmpty sends "". On success the pending state is cleared,
     * the new options go into the session, the list is reloaded and the home screen is flagged for
     * reload.
     */
    override fun onCardDetailEditAlias(newAlias: String, codSca: String?) {
        cardOptionEdited = CardOperationType.ALIAS
        cardOptionEditedValue = newAlias

        val requireOTP = codSca.isNullOrEmpty()

        if (!requireOTP) {
            setOTPLoading(true)
        }

        makeApiCall(
            apiCall = {
                updateCardAliasUseCase.execute(currentCardId, newAlias, codSca.orEmpty())
            },
            onSuccess = { newCardOptions ->
                cardOptionEditedValue = ""
                cardOptionEdited = null
                session.updateCardDetailInfo(newCardOptions!!.datos.toCardDetailInfo())
                loadCardDetailInfoFromAPI(currentCardId)
                session.setReloadInicio(true)
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                        _showOTPModal.value = false
                    }
                }
            },
            onError = { error ->
                onEditCardError(error)
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                    }
                }
            },
            showError = true,
            requireOTP = requireOTP
        )
    }

    /**
     * Replays the pending operation with the code from the OTP modal. With nothing pending it does
     * nothing. Any other operation type is treated as a limit edit, and the stored text is parsed
     * back to a Double.
     */
    override fun onGenericOTPModal(codSca: String?) {
        when (cardOptionEdited) {
            CardOperationType.ACTIVATE_CARD -> onCardActivateRequest(codSca)
            CardOperationType.ALIAS -> onCardDetailEditAlias(cardOptionEditedValue, codSca)
            CardOperationType.ENROLL_OPC -> {
                opcCardInfo?.let {
                    // Replay needs both the stored card and the activity; if either is null,
                    // nothing happens.
                    activity?.let { it1 -> getOPCAndEnroll(it, it1, codSca) }
                }

            }

            CardOperationType.VIEW_PIN -> onViewPIN(codSca)
            null -> {}
            else -> {
                onCardDetailEditLimit(cardOptionEditedValue.toDouble(), codSca, cardOptionEdited!!)
            }
        }
    }

    /**
     * Records the limit type and value before the call so that onGenericOTPModal can resend
     * exactly the same change with a code.
     */
    override fun onCardDetailEditLimit(newLimit: Double, codSca: String?, limitType: CardOperationType) {
        cardOptionEdited = limitType
        cardOptionEditedValue = newLimit.toString()

        val requireOTP = codSca.isNullOrEmpty()

        if (!requireOTP) {
            setOTPLoading(true)
        }

        makeApiCall(
            apiCall = {
                updateCardLimitUseCase.execute(currentCardId, newLimit, codSca, limitType)
            },
            onSuccess = { newCardOptions ->
                cardOptionEditedValue = ""
                cardOptionEdited = null
                session.updateCardDetailInfo(newCardOptions.datos.toCardDetailInfo())
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                        _showOTPModal.value = false
                    }
                }
            },
            onError = { error ->
                if (isInvalidSCAError(error)) {
                    _genericErrorTitle.value = "Código de SCA inválido"
                    _genericErrorIcon.value = R.drawable.ic_pin_off
                } else {
                    onEditCardLimitError(error)
                }
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                    }
                }
            },
            showError = true,
            requireOTP = requireOTP
        )
    }

    /**
     * An invalid SCA code keeps the pending operation and the OTP modal so the user can try again.
     * Any other error drops the pending operation and closes the modal. Both paths show the
     * generic error.
     */
    private fun onEditCardError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
        } else {
            cardOptionEditedValue = ""
            cardOptionEdited = null
            _showOTPModal.value = false
            _showGenericErrorModal.value = true
        }
    }

    /**
     * Same policy as onEditCardError, applied to the PIN view.
     */
    private fun onnViewPinError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
        } else {
            cardOptionEditedValue = ""
            cardOptionEdited = null
            _showOTPModal.value = false
            _showGenericErrorModal.value = true
        }
    }

    /**
     * Like onEditCardError, except that on other errors the message from the base class has its
     * limit codes replaced by readable descriptions before it is shown.
     */
    private fun onEditCardLimitError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
        } else {
            var errorMessage = _genericErrorMessage.value
            errorMessage = replaceLimitValuesWithDescriptions(errorMessage)
            cardOptionEditedValue = ""
            cardOptionEdited = null
            _genericErrorMessage.value = errorMessage
            _showOTPModal.value = false
            _showGenericErrorModal.value = true
        }
    }

    /**
     * Reads and parses the raw JSON table on each call. For each entry it replaces valor wherever
     * it stands as a whole word. Example: with valor "ABC" and descripcion "límite de cajero",
     * "ABC superado" becomes "Límite de cajero superado", and "Supera ABC" becomes "Supera límite
     * de cajero".
     */
    private fun replaceLimitValuesWithDescriptions(errorMessage: String): String {
        var errorMessage1 = errorMessage
        val inputStream = context.resources.openRawResource(R.raw.limites_traduccion)

        val json = inputStream.bufferedReader().use { it.readText() }

        val gson = Gson()
        val limitesList = gson.fromJson(json, LimitTranslationDTO::class.java).lista

        for (limite: LimitTranslation in limitesList) {
            val regex = Regex("\\b${limite.valor}\\b")
            errorMessage1 = regex.replace(errorMessage1) { matchResult ->
                val isAtStart = matchResult.range.first == 0
                if (isAtStart) {
                    limite.descripcion.replaceFirstChar { firstChar ->
                        if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
                    }
                } else {
                    limite.descripcion.replaceFirstChar { firstChar -> firstChar.lowercase() }
                }
            }
        }

        return errorMessage1
    }

    /**
     * Sends the card id, wallet id and hardware id to get the OPC. These ids must already be
     * stored by getActiveWalletId and getStableHardwareID. The card is stored first so that an OTP
     * replay can call this again with the code.
     */
    private fun getOPCAndEnroll(cardBasicInfo: CardFullInfo, activity: Activity, codSca: String? = null) {
        cardOptionEdited = CardOperationType.ENROLL_OPC
        opcCardInfo = cardBasicInfo

        val requireOTP = codSca.isNullOrEmpty()

        if (!requireOTP) {
            setOTPLoading(true)
        }

        makeApiCall(
            apiCall = {
                getOPCUseCase.execute(
                    cardId = cardBasicInfo.idTarjeta,
                    clientWalletAccountID = activeWalletId,
                    deviceUUID = stableHardwareID,
                    sca = codSca.orEmpty()
                )
            },
            onSuccess = {
                cardOptionEdited = null
                opcCardInfo = null
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                        _showOTPModal.value = false
                    }
                }
                enrollCardWithCardData(cardBasicInfo, it, activity)
            },
            onError = { error ->
                if (isInvalidSCAError(error)) {
                    _genericErrorTitle.value = "Código de SCA inválido"
                    _genericErrorIcon.value = R.drawable.ic_pin_off
                } else {
                    onEnrollOPCError(error)
                }
                viewModelScope.launch {
                    if (!requireOTP) {
                        setOTPLoading(false)
                    }
                }
            },
            showError = true,
            requireOTP = requireOTP
        )
    }

    /**
     * The else branch writes the current message back unchanged, clears the pending enrollment and
     * closes the OTP modal before showing the generic error.
     */
    private fun onEnrollOPCError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
        } else {
            val errorMessage = _genericErrorMessage.value
            cardOptionEditedValue = ""
            cardOptionEdited = null
            _genericErrorMessage.value = errorMessage
            _showOTPModal.value = false
            _showGenericErrorModal.value = true
        }
    }

    /**
     * Runs only with NFC and only while no check has yet succeeded. Any answer from isReadyToPay,
     * ready or not, sets isWalletActive to true; only an exception sets it to false, so a later
     * call will check again.
     */
    private fun initializeWallet() {
        if (deviceHasNFC()) {
            if (isWalletActive != true) {
                viewModelScope.launch {
                    try {
                        val request = IsReadyToPayRequest.fromJson("""
                        {
                          "allowedPaymentMethods": [
                            {
                              "type": "CARD",
                              "parameters": {
                                "allowedAuthMethods": ["PAN_ONLY", "CRYPTOGRAM_3DS"],
                                "allowedCardNetworks": ["VISA", "MASTERCARD"]
                              }
                            }
                          ]
                        }
                    """.trimIndent())

                        val paymentsClient = Wallet.getPaymentsClient(
                            context,
                            Wallet.WalletOptions.Builder()
                                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                .build()
                        )

                        // await suspends this coroutine until the Task finishes and rethrows its
                        // failure, which the catch blocks below handle.
                        val isReady = paymentsClient.isReadyToPay(request).await()

                        if (isReady) {
                            log("Google Pay está disponible y hay tarjetas listas.")
                        } else {
                            log("Google Pay está disponible, pero no hay tarjetas configuradas.")
                        }

                        isWalletActive = true
                    } catch (e: ApiException) {
                        logError("Error verificando Google Pay: ${e.statusCode}, ${e.message}")
                        isWalletActive = false
                    } catch (e: Exception) {
                        logError("Error verificando Google Pay: ${e.message}")
                        isWalletActive = false
                    }
                }
            }
        } else {
            // Without NFC the card is reported as not added, which hides the wallet option.
            _cardIsAddedToWallet.value = false
        }
    }

    /**
     * The backend's walletPayload becomes the opaque payment card as ASCII bytes. Name, address
     * and phone fill the user address, and the last four digits identify the card. Request code
     * 1001 marks the push-tokenize result delivered to the activity.
     */
    private fun enrollCardWithCardData(cardBasicInfo: CardFullInfo, getOPCResponseDTO: GetOPCResponseDTO, activity: Activity) {
        log("RECIBIDO OPC")
        val opc = getOPCResponseDTO.datos.walletPayload

        val opcBytes = opc.toByteArray(Charsets.US_ASCII)

        val billingAddress = getOPCResponseDTO.datos.billingAddress
        val userAddress = UserAddress.newBuilder()
            .setName(getOPCResponseDTO.datos.cardholderName)
            .setAddress1(billingAddress.line1)
            .setAddress2(billingAddress.line2)
            .setLocality(billingAddress.city)
            .setAdministrativeArea(billingAddress.state)
            .setCountryCode(billingAddress.country)
            .setPostalCode(billingAddress.postalCode)
            .setPhoneNumber(getOPCResponseDTO.datos.mobilePhone)
            .build()

        val card4LastDigits = cardBasicInfo.maskedPan.getCard4LastDigits()
        val tokenizeRequest = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(opcBytes)
            .setNetwork(TapAndPay.CARD_NETWORK_VISA)
            .setTokenServiceProvider(TapAndPay.TOKEN_PROVIDER_VISA)
            .setDisplayName(getOPCResponseDTO.datos.cardholderName)
            .setLastDigits(card4LastDigits)
            .setUserAddress(userAddress)
            .build()

        log("Iniciando proceso de tokenización con OPC codificado en Base64...")
        tapAndPayClient.pushTokenize(activity, tokenizeRequest, 1001)
    }

    /**
     * Does nothing without an activity. It gets the environment first, then the wallet id (with no
     * onSuccess, so no wallet creation is started), then lists the tokens; an empty list marks the
     * card as not added.
     */
    private fun refreshTokens(activity: Activity?) {
        activity?.let {
            getTapAndPayEnvironment {
                getActiveWalletId(it)
                log("Listando Tokens")
                tapAndPayClient.listTokens()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val tokens = task.result
                            storedTokens = tokens.map { it.issuerTokenId }
                            if (storedTokens.isEmpty()) {
                                log("No hay tokens disponibles en el dispositivo")
                                _cardIsAddedToWallet.value = false
                            } else {
                                log("Tokens actualizados: $storedTokens")
                            }
                        } else {
                            logError("Error obteniendo tokens: ${task.exception?.message}")
                        }
                    }
                    .addOnFailureListener {
                        logError("Fallo en el listTokens: ${it.message}")
                    }
            }
        }
    }

    /**
     * Stores the wallet id for getOPCAndEnroll and then runs onSuccess; a failed Task is only
     * logged here.
     */
    private fun getActiveWalletId(activity: Activity, onSuccess: (() -> Unit)? = null) {
        tapAndPayClient.activeWalletId.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    activeWalletId = task.result
                    log("walletId: $activeWalletId")
                    onSuccess?.invoke()
                } else if (onSuccess != null) {
                    // Only a step waiting on the wallet (adding a card) starts the wallet creation
                    // flow, 1 being its request code; onSuccess is not called on this path. The
                    // token refresh on each resume does not, or a cancelled creation would start
                    // again on every resume.
                    tapAndPayClient.createWallet(activity, 1)
                }
            }
            .addOnFailureListener {
                logError("TAP AND PAY ERROR: ${it.message}")
            }
    }

    /**
     * NfcManager reports a default adapter whenever NFC hardware exists, so this is true even if
     * NFC is switched off.
     */
    private fun deviceHasNFC(): Boolean {
        val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager

        if (nfcManager.defaultAdapter != null) {
            return true
        }
        return false
    }

    /**
     * Compares the default service for the payment category with the Tap and Pay HCE component
     * from Google Play services; if it is not the default, it opens the system prompt to change
     * that.
     */
    private fun checkDefaultPaymentApp(activity: Activity) {
        val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        if (nfcAdapter == null) {
            logError("NFC Adapter no disponible.")
            return
        }

        val cardEmulation = CardEmulation.getInstance(nfcAdapter)
        val componentName = ComponentName(
            "com.google.android.gms",
            "com.google.android.gms.tapandpay.hce.service.TpHceService"
        )
        val isDefault = cardEmulation.isDefaultServiceForCategory(componentName, CardEmulation.CATEGORY_PAYMENT)

        if(isDefault.not()) {
            setGPayAsDefaultNFCMethod(activity)
        }

        log("IS DEFAULTPAYMENTAPP: $isDefault")
    }

    /**
     * Opens the system screen that asks the user to make this component the default for
     * contactless payments; the answer is not reported back here.
     */
    private fun setGPayAsDefaultNFCMethod(activity: Activity){
        val intent = Intent(CardEmulation.ACTION_CHANGE_DEFAULT)
        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT)
        intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, ComponentName(
            "com.google.android.gms",
            "com.google.android.gms.tapandpay.hce.service.TpHceService"
        ))
        activity.startActivity(intent)
    }

    /**
     * Only a successful environment lookup lets refreshTokens go on; the environment value itself
     * is just logged.
     */
    private fun getTapAndPayEnvironment(onComplete: () -> Unit) {
        tapAndPayClient.environment.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val environment = task.result
                log("getEnvironment: $environment")
                onComplete()
            } else {
                logError("Error obteniendo entorno Tap & Pay: ${task.exception?.message}")
            }
        }
    }

    /**
     * Stores the id sent as deviceUUID with the OPC request. addCardToWalletRequested passes no
     * onError, so a failure is only logged and enrollment never starts.
     */
    private fun getStableHardwareID(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        tapAndPayClient.stableHardwareId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                log("getStableHardwareId: ${task.result}")
                stableHardwareID = task.result
                onSuccess?.invoke()
            } else {
                onError?.invoke()
                logError("Error obteniendo stableHardwareId: ${task.exception?.message}")
            }
        }
    }
}
