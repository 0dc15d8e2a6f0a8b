/*
 * Supplies an ICardsViewModel backed by fixed sample data, so card screens can be rendered without
 * a repository or network. Three private MutableStateFlows hold the sample values: a basic card
 * fused with a detail record, a separate detail record, and a one-entry card list. The public
 * overrides either point at those flows or wrap constant values in new flows. No method here
 * writes to any flow, so every observed value stays as initialized for the whole life of the
 * object, and the empty handlers return without effect.
 */
package es.lorravio.momo.features.cards.viewmodel.mock

import android.content.Intent

import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.data.repository.carddetail.CardOperationType
import es.lorravio.momo.features.cards.model.CardBasicInfo
import es.lorravio.momo.features.cards.model.CardDetailInfo
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.fuseCardInfo
import es.lorravio.momo.features.cards.model.toCardFullInfo
import es.lorravio.momo.features.cards.view.CardsActivity
import es.lorravio.momo.features.cards.viewmodel.interfaces.ICardsViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockCardViewModel : ICardsViewModel {

    /**
     * Builds the value for cardState in two steps. The basic info is converted with
     * toCardFullInfo, then fused with a detail record, passing null as fuseCardInfo's first
     * argument and the detail as its second. The detail carries the same card identifier as the
     * basic info, so both halves describe one card. The trailing Double arguments are positional
     * and must follow CardDetailInfo's declared order.
     */
    private val _cardsState = MutableStateFlow(
        CardBasicInfo(
            "1234567890",
            "idWallet",
            "*6007",
            "CREDITO",
            "Alias Tarjeta",
            "Activa",
            "VISA",
            false,
            false,
            false,
            null
        ).toCardFullInfo().fuseCardInfo(null, CardDetailInfo(
            "1234567890", "4743XXXXXXXX1007", "CREDITO",
            "Activa", "VISA",
            "Mi tarjeta", null, "A MARTIN SOLER", "25/10",
            150.0, 100.0, 500.0, 2000.0, 250.0, 200.0, 800.0, 3000.0,
            300.0, 250.0, 1000.0, 4000.0, 500.0, 200.0, 1000.0, 4000.0,
            1000.0, 800.0, 2000.0, 5000.0, 1200.0, 1000.0, 2500.0, 6000.0
        ))
    )

    private val _cardDetailState = MutableStateFlow(
        CardDetailInfo(
            "1234567890", "4743XXXXXXXX1007", "CREDITO",
            "Activa", "VISA",
            "Mi tarjeta", null, "A MARTIN SOLER", "25/10",
            150.0, 100.0, 500.0, 2000.0, 250.0, 200.0, 800.0, 3000.0,
            300.0, 250.0, 1000.0, 4000.0, 500.0, 200.0, 1000.0, 4000.0,
            1000.0, 800.0, 2000.0, 5000.0, 1200.0, 1000.0, 2500.0, 6000.0
        )
    )

    /**
     * The list entry is only converted with toCardFullInfo and is never fused with detail.
     * Although it shares its identifier with cardState's value, it therefore lacks the detail
     * fields that cardState's card carries.
     */
    private val _cardListState = MutableStateFlow<List<CardFullInfo>>(
        listOf(
            CardBasicInfo(
                "1234567890",
                "idWallet",
                "*6007",
                "CREDITO",
                "Alias Tarjeta",
                "Activa",
                "VISA",
                false,
                false,
                false,
                null
            ).toCardFullInfo()
        )
    )

    /**
     * Starts as null and nothing assigns it, so selectedMovement always reports no selection.
     */
    private val _selectedMovement: MutableStateFlow<DetailMovement?> = MutableStateFlow(null)

    /**
     * Each override is a var typed as a read-only StateFlow. Most are initialized with a fresh
     * MutableStateFlow that keeps no private handle, so no code in this class can emit to them.
     * Most start false, while showCardDetailInfo and cardIsAddedToWallet start true.
     */
    override var navToSignCard: StateFlow<Boolean> = MutableStateFlow(false)
    override var navToCreateCard: StateFlow<Boolean> = MutableStateFlow(false)
    override var cardState: StateFlow<CardFullInfo?> = _cardsState
    /**
     * Emits an empty list rather than null, so observers see a loaded but empty movement list.
     */
    override var detailMovements: StateFlow<List<DetailMovement>?> = MutableStateFlow(emptyList())
    override var cardListState: StateFlow<List<CardFullInfo>?> = _cardListState
    override var selectedMovement: StateFlow<DetailMovement?> = _selectedMovement
    override var showViewMoreMovements: StateFlow<Boolean> = MutableStateFlow(false)
    override var movementProofDownloadSuccess: StateFlow<Boolean?> = MutableStateFlow(false)
    override var openDownloadDocument: StateFlow<String> = MutableStateFlow("")
    override var showMovementProof: StateFlow<Boolean> = MutableStateFlow(false)
    override var cardAddedToWalletSuccess: StateFlow<Boolean> = MutableStateFlow(false)
    override var showCardDetailInfo: StateFlow<Boolean> = MutableStateFlow(true)
    override var showActivateCardSMSModal: StateFlow<Boolean> = MutableStateFlow(false)
    override var showCardActivatedSuccess: StateFlow<Boolean?> = MutableStateFlow(false)
    override var showAddToGooglePayModal: StateFlow<Boolean?> = MutableStateFlow(false)
    override var navToBlockCard: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts as an empty string rather than null, even though the type allows null.
     */
    override var pinUrl: StateFlow<String?> = MutableStateFlow("")
    override var showCardLimitOnCommercesInfoModal: StateFlow<Boolean> = MutableStateFlow(false)
    override var showCardLimitOnInternetInfoModal: StateFlow<Boolean> = MutableStateFlow(false)
    override var showCardLimitOnATMInfoModal: StateFlow<Boolean> = MutableStateFlow(false)
    override var cardIsAddedToWallet: StateFlow<Boolean?> = MutableStateFlow(true)

    /**
     * The load, selection and close handlers are empty. As a result, detailMovements,
     * selectedMovement and cardState keep their initial values whatever the UI calls.
     */
    override fun loadDetailMoreMovements() {}
    override fun loadDetailMovements(id: String) {}
    override fun onMovementSelected(movement: DetailMovement) {}
    override fun closeMovementDetail() {}
    override fun onCardDetailClose() {}
    override fun onCardDetailClick() {}
    override fun downloadMovement() { TODO("Not yet implemented") }
    override fun loadCardDetails(cardID: String) {}
    override fun onCardActivatedSuccessScreenClose() {}
    override fun onCardAddedToWalletSuccessClose(activity: CardsActivity) {}
    override fun onCardActivateRequest(codeSca: String?) {}
    /**
     * The body is empty, so the call completes at once without suspending. The given card and
     * activity are not used.
     */
    override suspend fun addCardToWalletRequested(
        cardBasicInfo: CardFullInfo,
        activity: CardsActivity
    ) {

    }

    override fun initializeTapAndPay(activity: CardsActivity) {}

    /**
     * Ignores both resultCode and data, so a tokenization result never changes
     * cardAddedToWalletSuccess or cardIsAddedToWallet.
     */
    override fun onTokenizationResult(resultCode: Int, data: Intent?) {}

    override fun onCardDetailEditAlias(newAlias: String, codSca: String?) { TODO("Not yet implemented") }

    override fun onCardDetailEditLimit(
        newLimit: Double,
        codSca: String?,
        limitType: CardOperationType
    ) { TODO("Not yet implemented") }

    override fun onViewPIN(codSca: String?) { TODO("Not yet implemented") }

    override fun onCardBlockClick() { TODO("Not yet implemented") }

    override fun loadCardLimitsAndOptions(cardId: String) { TODO("Not yet implemented") }

    override fun onViewPINClose() { TODO("Not yet implemented") }

    override fun updateNavToSignCard() { TODO("Not yet implemented") }
    override fun updateNavToCreateCard() { TODO("Not yet implemented") }
    /**
     * Returns immediately without touching cardIsAddedToWallet, which keeps its initial value of
     * true for any cardId.
     */
    override suspend fun checkCardAddedToWallet(cardId: String) {}
    override fun onCardActivateCanceled() { TODO("Not yet implemented") }
    override fun onCardAddToWalletRequested() { TODO("Not yet implemented") }
    override fun onCardAddToWalletCanceled() { TODO("Not yet implemented") }
    override fun onNavigatedToBlockCard() { TODO("Not yet implemented") }
    override fun showCardLimitOnCommercesInfoModal() { TODO("Not yet implemented") }
    override fun closeCardLimitOnCommercesInfoModal() { TODO("Not yet implemented") }
    override fun showCardLimitOnInternetInfoModal() { TODO("Not yet implemented") }
    override fun closeCardLimitOnInternetInfoModal() { TODO("Not yet implemented") }
    override fun showCardLimitOnATMInfoModal() { TODO("Not yet implemented") }
    override fun closeCardLimitOnATMInfoModal() { TODO("Not yet implemented") }
    override fun refreshCardDetails() { TODO("Not yet implemented") }
    override fun onRequestMovementProof() { TODO("Not yet implemented") }
    override fun closeMovementProof() { TODO("Not yet implemented") }
    override fun clearOpenDownloadDocument() { TODO("Not yet implemented") }
    override fun openDownloadedFile() { TODO("Not yet implemented") }
    override fun onActivityResumed() { TODO("Not yet implemented") }
    override fun onActivityResume() { TODO("Not yet implemented") }
    override fun signCard(cardId: String, onComplete: (String) -> Unit) { TODO("Not yet implemented") }

}
