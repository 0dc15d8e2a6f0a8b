/*
 * Runs a multi-step transfer flow by observing the current step and the transfer details from an
 * ITransferViewModel as LiveData, so the screen redraws whenever the view model posts a new value
 * to either. The same step value drives three things: the top bar, the background colour and the
 * body shown inside an animated container. The view model owns all step changes, and this screen
 * only renders the step and forwards taps to it. The Confirmation step leaves the flow through
 * onDismiss, BeneficiarySavedConfirmation closes through the view model, and every other step
 * offers both back and close.
 */
package es.lorravio.momo.features.transfers.view.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

@Composable
fun TransferScreen(viewModel: ITransferViewModel, onDismiss: () -> Unit) {

    // observeAsState needs a starting value, so SelectAccountOrigin is shown on the first
    // composition until the LiveData delivers a step.
    val currentStep by viewModel.currentStep.observeAsState(ITransferViewModel.TransferStep.SelectAccountOrigin)
    // With a null starting value, the Review step renders nothing until details arrive (see the
    // check further down).
    val transferDetails by viewModel.transferDetails.observeAsState(null)

    Scaffold(
        topBar = {
            val textTitle = "Operar"
            when (currentStep) {
                ITransferViewModel.TransferStep.Confirmation -> {
                    Toolbars.CloseToolbar(onDismiss)
                }

                ITransferViewModel.TransferStep.BeneficiarySavedConfirmation -> {
                    // Keyed on viewModel, so the same callback instance survives recompositions
                    // and a different view model gets a fresh one; closing here is decided by the
                    // view model, not by onDismiss.
                    val handleConfirmation = remember(viewModel) {
                        {
                            viewModel.onBeneficiarySavedClose()
                        }
                    }
                    Toolbars.CloseToolbar(handleConfirmation)
                }

                else -> {
                    // The back arrow moves one step back while canGoBack is true and otherwise
                    // leaves the flow like the close button. Keying on onDismiss as well keeps a
                    // replaced dismiss callback from being captured stale.
                    val handlePop = remember<() -> Unit>(viewModel, onDismiss) {
                        {
                            if (viewModel.canGoBack()) {
                                viewModel.goToPreviousStep()
                            } else {
                                onDismiss()
                            }
                        }
                    }
                    Toolbars.BackAndCloseButtonToolbar(
                        textTitle,
                        TextAlign.Start,
                        handlePop,
                        onDismiss
                    )
                }
            }
        }
    )
    { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    when (currentStep) {
                        // Both confirmation steps get SecondaryColor, matching their close-only
                        // toolbar; every other step falls back to White.
                        ITransferViewModel.TransferStep.Confirmation -> SecondaryColor
                        ITransferViewModel.TransferStep.BeneficiarySavedConfirmation -> SecondaryColor
                        else -> White
                    }
                )
                .padding(
                    start = 20.dp,
                    top = innerPadding.calculateTopPadding() + 20.dp,
                    end = 20.dp,
                    bottom = innerPadding.calculateBottomPadding()
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Direction comes from comparing steps with compareTo, so it follows the order
            // TransferStep defines, not the path taken. For example, going back from Review to
            // EnterDetails slides in from the left only if EnterDetails orders before Review. Both
            // fades last 300 ms, and the slides use their default spec.
            AnimatedContent(
                targetState = currentStep,
                transitionSpec = {
                    if (targetState > initialState) {
                        // Navegando hacia adelante: nueva pantalla entra por la derecha, la vieja sale por la izquierda
                        (slideInHorizontally { fullWidth -> fullWidth } + fadeIn(animationSpec = tween(300))) togetherWith
                                (slideOutHorizontally { fullWidth -> -fullWidth } + fadeOut(
                                    animationSpec = tween(
                                        300
                                    )
                                ))
                    } else {
                        // Navegando hacia atrás: nueva pantalla entra por la izquierda, la vieja sale por la derecha
                        (slideInHorizontally { fullWidth -> -fullWidth } + fadeIn(animationSpec = tween(300))) togetherWith
                                (slideOutHorizontally { fullWidth -> fullWidth } + fadeOut(
                                    animationSpec = tween(
                                        300
                                    )
                                ))
                    }
                }, label = "StepAnimatedContent"
            ) { targetStep ->
                when (targetStep) {
                    // Branching on targetStep rather than currentStep lets the outgoing content
                    // keep drawing its own step while it animates out.
                    ITransferViewModel.TransferStep.SelectAccountOrigin -> {
                        SelectAccountOriginScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.SelectTransferType -> {
                        SelectTransferTypeScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.EnterDetails -> {
                        EnterTransferDetailsScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.Review -> {
                        // While transferDetails is null the Review body is skipped and the area
                        // stays empty, instead of opening the review screen without details.
                        if (transferDetails != null) {
                            ReviewTransferScreen(viewModel)
                        }
                    }

                    ITransferViewModel.TransferStep.Confirmation -> {
                        ConfirmationScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.SelectBeneficiary -> {
                        SelectBeneficiaryScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.SelectOtherAccount -> {
                        SelectDestinationOwnAccountScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.CreateNewBeneficiary -> {
                        NewBeneficiaryScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.EnterDetailsOtherAccount -> {
                        EnterTransferDetailsOtherAccountScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.EnterDetailsBeneficiary -> {
                        EnterTransferDetailsBeneficiaryScreen(viewModel)
                    }

                    ITransferViewModel.TransferStep.BeneficiarySavedConfirmation -> {
                        BeneficiarySavedConfirmationScreen(viewModel)
                    }
                }
            }
        }
    }
}

/**
 * Previews the flow with a mock view model and a no-op dismiss. It shows whichever step the mock
 * emits, or SelectAccountOrigin if it emits none.
 */
@Preview
@Composable
fun PreviewTransferScreen() {
    TransferScreen(viewModel = MockTransferViewModel(), onDismiss = {})
}
