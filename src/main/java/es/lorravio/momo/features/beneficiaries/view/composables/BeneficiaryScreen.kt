/*
 * Draws the multi-step transfer screen from the view model's LiveData: the current step chooses
 * the toolbar, the background and the direction of the step transition. Toolbar clicks either move
 * back through the view model's steps or leave through onDismiss. The view model is typed as the
 * ITransferViewModel interface, so a mock can drive the preview.
 */
package es.lorravio.momo.features.beneficiaries.view.composables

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.mock.MockTransferViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

@Composable
fun TransferScreen(
    viewModel: ITransferViewModel,
    onDismiss: () -> Unit
) {
    // Until the LiveData first emits, the screen renders as the SelectAccountOrigin step, so the
    // first frame shows the back-and-close toolbar on a white background.
    val currentStep by viewModel.currentStep.observeAsState(ITransferViewModel.TransferStep.SelectAccountOrigin)
    val transferDetails by viewModel.transferDetails.observeAsState()

    Scaffold(
        topBar = {
            val t = currentStep
            if (t != ITransferViewModel.TransferStep.Confirmation &&
                t != ITransferViewModel.TransferStep.BeneficiarySavedConfirmation
            ) {
                // Back moves one step back while canGoBack allows it; once it returns false, back
                // dismisses the whole flow, the same as close.
                Toolbars.BackAndCloseButtonToolbar(
                    title = "Operar",
                    onBackClick = {
                        if (viewModel.canGoBack()) viewModel.goToPreviousStep() else onDismiss()
                    },
                    onCloseClick = onDismiss
                )
            } else if (currentStep == ITransferViewModel.TransferStep.BeneficiarySavedConfirmation) {
                // After a beneficiary is saved, closing goes to the view model instead of
                // onDismiss, so the flow decides what happens next.
                Toolbars.CloseToolbar(onCloseClick = { viewModel.onBeneficiarySavedClose() })
            } else {
                // Only the Confirmation step reaches here, and it offers no back navigation, just
                // a close that leaves the flow.
                Toolbars.CloseToolbar(onCloseClick = onDismiss)
            }
        },
        containerColor = White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (currentStep != ITransferViewModel.TransferStep.Confirmation) White else SecondaryColor)
                .padding(
                    start = 20.dp,
                    top = innerPadding.calculateTopPadding() + 40.dp,
                    end = 20.dp,
                    bottom = innerPadding.calculateBottomPadding()
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The direction comes from TransferStep's compareTo, so reordering the steps flips the
            // slide. Example: moving from step A to a later step B, B slides in from +width while
            // A slides out to -width, both fading over 300 ms. Going back mirrors the offsets, and
            // the slide keeps its default animation spec.
            AnimatedContent(
                targetState = currentStep,
                transitionSpec = {
                    // Steps are ordered; moving to a later step slides in from the right
                    val forward = targetState > initialState
                    val durationMs = 300
                    if (forward) {
                        (slideInHorizontally(initialOffsetX = { it }) +
                            fadeIn(animationSpec = tween(durationMs))) togetherWith (slideOutHorizontally(
                            targetOffsetX = { -it }) + fadeOut(animationSpec = tween(durationMs)))
                    } else {
                        (slideInHorizontally(initialOffsetX = { -it }) +
                            fadeIn(animationSpec = tween(durationMs))) togetherWith (slideOutHorizontally(
                            targetOffsetX = { it }) + fadeOut(animationSpec = tween(durationMs)))
                    }
                },
                label = "StepAnimatedContent"
            ) {
            }
        }
    }
}

/**
 * Renders with MockTransferViewModel, so the preview shows whichever step that mock reports.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTransferScreen() {
    TransferScreen(
        viewModel = MockTransferViewModel(),
        onDismiss = {}
    )
}
