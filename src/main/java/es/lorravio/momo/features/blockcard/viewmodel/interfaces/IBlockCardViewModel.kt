package es.lorravio.momo.features.blockcard.viewmodel.interfaces

import es.lorravio.momo.features.blockcard.view.composable.DeregisterCardOptions
import es.lorravio.momo.features.cards.model.CardFullInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for controlling the card block / cancel operations ViewModel.
 *
 * Defines actions related to temporary card block, card cancellation, and the state of card data retrieval.
 */
interface IBlockCardViewModel {
    /** Detailed information about the selected card. */
    val cardInfo: StateFlow<CardFullInfo?>

    /** State indicating whether the temporary block operation is in progress. */
    val temporallyBlockCardState: StateFlow<Boolean?>

    /** State indicating whether the cancel card operation is in progress. */
    val cancelCardState: StateFlow<Boolean>

    /** Controls visibility of the block card warning modal. */
    val showBlockCardContent: StateFlow<Boolean>

    /** Controls visibility of the cancel card warning modal. */
    val showCancelCardContent: StateFlow<Boolean>

    /** Controls visibility of the cancellation reasons options screen. */
    val showCancelCardOptionsContent: StateFlow<Boolean>

    /** Called when the activity is initiated with a given card’s basic info. */
    fun onActivityInit(cardBasicInfo: CardFullInfo?)

    /**
     * Triggers the temporary block operation.
     */
    fun onBlockCardRequested()

    /**
     * Hides the block card warning modal.
     */
    fun onBlockCardBackClick()

    /**
     * Transitions from the cancel warning to the cancellation reasons screen.
     */
    fun onCancelCardOptions()

    /**
     * Shows the cancel card warning modal from the options screen.
     */
    fun onCardOptionsRequested()

    /**
     * Shows the initial warning modal for card cancellation.
     */
    fun onCancelCardRequested()

    /**
     * Hides all modals shown for card cancellation.
     */
    fun onCancelCardBackClick()

    /**
     * Initiates a temporary block for the card after OTP validation.
     *
     * @param codSca OTP code or security confirmation.
     */
    fun blockCard(codSca: String?)

    /**
     * Unblocks the card after an OTP validation step.
     *
     * @param codSca OTP code or security confirmation.
     */
    fun unblockCard(codSca: String?)

    /**
     * Cancels the card after selecting a cancellation reason and confirming with OTP.
     *
     * @param cancelationReason The reason for cancellation.
     * @param codSca OTP code or security confirmation.
     */
    fun cancelCard(cancelationReason: DeregisterCardOptions, codSca: String?)
}
