/*
 * Drives a card screen's block, unblock and cancel actions and the panels shown for them, and
 * exposes each as a state flow for the UI. An action that needs a code runs twice. It first runs
 * with no SCA code, so makeApiCall is told an OTP is required. It then runs again from
 * onGenericOTPModal with the entered code, which routes back to the same action through
 * currentBlockFLow. onActivityInit must run first, because every request reads the card id from
 * cardFulInfo. Successful requests publish a result flow and set a reload flag on the session.
 */
package es.lorravio.momo.features.blockcard.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.usecase.BlockCardUseCase
import es.lorravio.momo.data.usecase.CancelCardUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.data.usecase.UnBlockCardUseCase
import es.lorravio.momo.features.blockcard.view.composable.DeregisterCardOptions
import es.lorravio.momo.features.blockcard.viewmodel.interfaces.IBlockCardViewModel
import es.lorravio.momo.features.cards.model.CardFullInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BlockCardViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    private val blockCardUseCase: BlockCardUseCase,
    private val cancelCardUseCase: CancelCardUseCase,
    private val unblockCardUseCase: UnBlockCardUseCase,
    session: Session,
) : IBlockCardViewModel, BaseLoggedViewModel(tokenRefreshUseCase, session) {

    /**
     * Set together with _cardInfo in onActivityInit. Requests read the card id from here, while
     * onGenericOTPModal reads the card state from cardInfo.
     */
    var cardFulInfo: CardFullInfo? = null

    /**
     * Records which action started last, so onGenericOTPModal knows which one to repeat with the
     * code. Block and unblock both record BlockCard. Until an action runs it stays null, and the
     * code then goes only to the base class.
     */
    var currentBlockFLow: BlockCardRequestRequiringOTP? = null

    // The reason of the cancel waiting for its SCA code.
    private var cancelationReason = DeregisterCardOptions.PETICION_DEL_CLIENTE

    private val _cardInfo = MutableStateFlow<CardFullInfo?>(null)
    override val cardInfo: StateFlow<CardFullInfo?> = _cardInfo

    // null until a block or unblock request has completed
    private val _temporallyBlockCardState = MutableStateFlow<Boolean?>(null)
    /**
     * Holds true after a block succeeds and false after an unblock succeeds.
     */
    override val temporallyBlockCardState: StateFlow<Boolean?> = _temporallyBlockCardState

    /**
     * Only ever set to true, after a cancel request succeeds, and never reset here.
     */
    private val _cancelCardState = MutableStateFlow(false)
    override val cancelCardState: StateFlow<Boolean> = _cancelCardState

    private val _showBlockCardContent = MutableStateFlow(false)
    override val showBlockCardContent: StateFlow<Boolean> = _showBlockCardContent

    private val _showCancelCardContent = MutableStateFlow(false)
    override val showCancelCardContent: StateFlow<Boolean> = _showCancelCardContent

    /**
     * onCardOptionsRequested and onCancelCardOptions swap this flag with showCancelCardContent, in
     * either direction.
     */
    private val _showCancelCardOptionsContent = MutableStateFlow(false)
    override val showCancelCardOptionsContent: StateFlow<Boolean> = _showCancelCardOptionsContent

    override fun onActivityInit(cardBasicInfo: CardFullInfo?) {
        cardFulInfo = cardBasicInfo
        _cardInfo.value = cardBasicInfo
    }

    override fun onBlockCardRequested() {
        _showBlockCardContent.value = true
    }

    override fun onBlockCardBackClick() {
        _showBlockCardContent.value = false
    }

    override fun onCancelCardRequested() {
        _showCancelCardContent.value = true
    }

    override fun onCardOptionsRequested() {
        _showCancelCardContent.value = false
        _showCancelCardOptionsContent.value = true
    }

    override fun onCancelCardOptions() {
        _showCancelCardContent.value = true
        _showCancelCardOptionsContent.value = false
    }

    override fun onCancelCardBackClick() {
        _showCancelCardContent.value = false
    }

    override fun onGenericOTPModal(codSca: String?) {
        // A card whose estado is "OFF" counts as blocked, so the pending BlockCard action becomes
        // an unblock. Any other value, or no card info, leads to a block.
        when (currentBlockFLow) {
            BlockCardRequestRequiringOTP.BlockCard -> {
                if (cardInfo.value?.estado == "OFF") {
                    unblockCard(codSca)
                } else {
                    blockCard(codSca)
                }
            }
            BlockCardRequestRequiringOTP.CancelCard -> {
                // A repeated cancel sends the reason the first call used.
                cancelCard(cancelationReason, codSca)
            }
            null -> {}
        }

        // The base class receives the code after the pending action has been issued again, and
        // also when nothing was pending.
        super.onGenericOTPModal(codSca)
    }

    override fun blockCard(codSca: String?) {
        currentBlockFLow = BlockCardRequestRequiringOTP.BlockCard
        // A null or empty code marks the first pass: no OTP spinner is driven here and requireOTP
        // is passed as true. With a code such as "123456", the spinner is turned on now and turned
        // off in whichever callback runs.
        val handleLoadingStates = codSca.isNullOrEmpty()
        if (!handleLoadingStates) {
            setOTPLoading(true)
        }
        makeApiCall(
            apiCall = {
                blockCardUseCase.execute(
                    cardId = cardFulInfo?.idTarjeta.toString(),
                    sca = codSca.orEmpty()
                )
            },
            onSuccess = {
                viewModelScope.launch {
                    // After a successful block, this publishes true and sets the session flag
                    // through setReloadInicioCards.
                    _temporallyBlockCardState.emit(true)
                    session.setReloadInicioCards(true)
                    if (!handleLoadingStates) {
                        setOTPLoading(false)
                    }
                }
            },
            onError = {
                viewModelScope.launch {
                    if (!handleLoadingStates) {
                        setOTPLoading(false)
                    }
                }
            },
            requireOTP = handleLoadingStates,
            showError = true
        )
    }

    override fun unblockCard(codSca: String?) {
        currentBlockFLow = BlockCardRequestRequiringOTP.BlockCard
        val handleLoadingStates = codSca.isNullOrEmpty()
        if (!handleLoadingStates) {
            setOTPLoading(true)
        }
        makeApiCall(
            apiCall = {
                unblockCardUseCase.execute(
                    cardId = cardFulInfo?.idTarjeta.toString(),
                    sca = codSca.orEmpty()
                )
            },
            onSuccess = {
                viewModelScope.launch {
                    // After a successful unblock, this publishes false and sets the session flag
                    // through setReloadInicio, not the one block uses.
                    _temporallyBlockCardState.emit(false)
                    session.setReloadInicio(true)
                    if (!handleLoadingStates) {
                        setOTPLoading(false)
                    }
                }
            },
            onError = {
                viewModelScope.launch {
                    if (!handleLoadingStates) {
                        setOTPLoading(false)
                    }
                }
            },
            requireOTP = handleLoadingStates,
            showError = true
        )
    }

    override fun cancelCard(cancelationReason: DeregisterCardOptions, codSca: String?) {
        currentBlockFLow = BlockCardRequestRequiringOTP.CancelCard
        // The reason is stored because the OTP callback carries only the code, so
        // onGenericOTPModal resends the reason from the latest cancelCard call.
        this.cancelationReason = cancelationReason
        val handleLoadingStates = codSca.isNullOrEmpty()
        if (!handleLoadingStates) {
            setOTPLoading(true)
        }
        makeApiCall(
            apiCall = {
                cancelCardUseCase.execute(
                    cardId = cardFulInfo?.idTarjeta.toString(),
                    motivoAnulacion = cancelationReason,
                    sca = codSca.orEmpty()
                )
            },
            onSuccess = {
                viewModelScope.launch {
                    _cancelCardState.emit(true)
                    // Cancel sets the same session flag as unblock, after publishing true to
                    // cancelCardState.
                    session.setReloadInicio(true)
                    if (!handleLoadingStates) {
                        setOTPLoading(false)
                    }
                }
            },
            onError = {
                viewModelScope.launch {
                    if (!handleLoadingStates) {
                        setOTPLoading(false)
                    }
                }
            },
            requireOTP = handleLoadingStates,
            showError = true
        )
    }
}
