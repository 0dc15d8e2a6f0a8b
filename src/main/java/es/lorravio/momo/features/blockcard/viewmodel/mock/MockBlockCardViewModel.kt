/*
 * Implements IBlockCardViewModel with fixed data, where each state property builds a new
 * MutableStateFlow on every read, so a collector sees one constant value that never changes. The
 * card flow carries a sample card whose situation is the blocked one, while every visibility and
 * progress flag reads false.
 */
package es.lorravio.momo.features.blockcard.viewmodel.mock

import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.features.blockcard.view.composable.DeregisterCardOptions
import es.lorravio.momo.features.blockcard.viewmodel.interfaces.IBlockCardViewModel
import es.lorravio.momo.features.cards.model.CardBasicInfo
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.model.toCardFullInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockBlockCardViewModel : IBlockCardViewModel {
    /**
     * Narrows the interface's nullable type to non-null. The sample is built as CardBasicInfo and
     * then converted, and toCardFullInfo does not copy isBlocked, so the blocked state reaches the
     * result only through productSituation.
     */
    override val cardInfo: StateFlow<CardFullInfo>
        get() = MutableStateFlow(
            CardBasicInfo(
                idTarjeta = "1234567890",
                idWallet = "idWallet",
                maskedPan = "*6007",
                cardType = "CREDITO",
                alias = "Alias Tarjeta",
                productSituation = CardConst.CardSituation.BLOQUEADA.description,
                marca = "VISA",
                isBlocked = false,
                isLoadingMovimientos = false,
                hasMovementsError = false,
                movimientos = null
            ).toCardFullInfo()
        )
    /**
     * Overrides the interface's Boolean? flow with a non-null Boolean, so collectors of this class
     * never receive null.
     */
    override val temporallyBlockCardState: StateFlow<Boolean>
        get() = MutableStateFlow(false)
    override val cancelCardState: StateFlow<Boolean>
        get() = MutableStateFlow(false)
    override val showBlockCardContent: StateFlow<Boolean>
        get() = MutableStateFlow(false)
    override val showCancelCardContent: StateFlow<Boolean>
        get() = MutableStateFlow(false)
    override val showCancelCardOptionsContent: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override fun onActivityInit(cardBasicInfo: CardFullInfo?) {
        TODO("Not yet implemented")
    }

    override fun onBlockCardRequested() {
        TODO("Not yet implemented")
    }

    override fun onBlockCardBackClick() {
        TODO("Not yet implemented")
    }

    override fun onCancelCardOptions() {
        TODO("Not yet implemented")
    }

    override fun onCardOptionsRequested() {
        TODO("Not yet implemented")
    }

    override fun onCancelCardRequested() {
        TODO("Not yet implemented")
    }

    override fun onCancelCardBackClick() {
        TODO("Not yet implemented")
    }

    override fun blockCard(codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun unblockCard(codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun cancelCard(cancelationReason: DeregisterCardOptions, codSca: String?) {
        TODO("Not yet implemented")
    }


}
