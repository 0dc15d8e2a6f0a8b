/*
 * Builds the home screen: tab content with a floating bottom navigation bar, two bottom modals,
 * and an animated phone validation flow, all driven by state from the home view model. The
 * selected tab comes from LiveData and the three visibility flags come from state flows, while
 * every user action goes back to the view model as a callback. A remembered local flag records
 * whether the validation modal was declined or confirmed and is passed to the flow screen as
 * isFirstStep. The modals and the flow are emitted after the Box inside the same Scaffold content.
 */
package es.lorravio.momo.features.home.view.composables.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.features.cards.view.composables.PhoneModificationWarningScreen
import es.lorravio.momo.features.cards.view.composables.PhoneValidationRequiredScreen
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.features.validatephone.view.composables.PhoneValidationFlowScreen
import es.lorravio.momo.features.validatephone.viewmodel.interfaces.IPhoneValidationViewModel
import es.lorravio.momo.ui.composables.BottomNavigationBar
import es.lorravio.momo.ui.composables.HomeTab
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.GrayLight

@Composable
fun HomeScreen(
    viewModel: IHomeViewModel,
    phoneValidationViewModel: IPhoneValidationViewModel,
    activity: FragmentActivity,
) {
    // observeAsState without an initial value yields null until the LiveData has a value, so both
    // uses below fall back to HomeTab.INICIO.
    val selectedTab by viewModel.selectedTab.observeAsState()
    val showWarningModal by viewModel.showPhoneWarningModal.collectAsState()
    val showVerificationFlow by viewModel.showPhoneVerificationFlow.collectAsState()
    val showValidationModal by viewModel.showPhoneValidationModal.collectAsState()

    // The flag starts false and survives recomposition but not recreation of the composition.
    // Declining the validation modal sets it to true, and confirming sets it to false before
    // verification starts.
    val showFirstValidationModalScreen = remember {
        mutableStateOf(false)
    }

    Scaffold(modifier=Modifier) { innerPadding ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(GrayLight)
                    .padding(innerPadding),
        ) {
            // The content fills the whole box, and the navigation bar comes after it so it
            // overlays the bottom edge, inset 50dp on each side and 20dp from the bottom.
            HomeContent(
                selectedTab = selectedTab ?: HomeTab.INICIO,
                viewModel = viewModel,
                activity = activity,
                modifier = Modifier.fillMaxSize(),
            )

            BottomNavigationBar(
                selectedTab = selectedTab ?: HomeTab.INICIO,
                onTabSelected = { tab ->
                    when (tab) {
                        // OPERAR does not go through onTabSelected, so whether the selected tab
                        // changes is left to onTransfersClick.
                        HomeTab.OPERAR -> viewModel.onTransfersClick()
                        else -> viewModel.onTabSelected(tab)
                    }
                },
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 50.dp, end = 50.dp, bottom = 20.dp),
            )
        }

        // Swipe or outside dismissal and the decline button both call onClosePhoneWarningModal.
        // Only confirm calls onAcceptPhoneModalWarning.
        BottomModal(
            showModal = showWarningModal,
            onDismiss = { viewModel.onClosePhoneWarningModal() },
            content = {
                PhoneModificationWarningScreen(
                    onDecline = { viewModel.onClosePhoneWarningModal() },
                    onConfirm = { viewModel.onAcceptPhoneModalWarning() },
                )
            },
        )

        // Outside dismissal only closes the modal and leaves the local flag as it was, while the
        // decline button also sets the flag. Confirm clears the flag, closes this modal and only
        // then calls onStartPhoneVerification.
        BottomModal(
            showModal = showValidationModal,
            onDismiss = { viewModel.onClosePhoneVerification() },
            content = {
                PhoneValidationRequiredScreen(
                    onDecline = {
                        showFirstValidationModalScreen.value = true
                        viewModel.onClosePhoneVerification()
                    },
                    onConfirm = {
                        showFirstValidationModalScreen.value = false
                        viewModel.onClosePhoneVerification()
                        viewModel.onStartPhoneVerification()
                    },
                )
            },
        )

        // The offset lambdas receive the content height, so the flow slides in from fully below
        // its position and slides back down on exit, fading at the same time.
        AnimatedVisibility(
            visible = showVerificationFlow,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
        ) {
            // Finishing and declining the flow both end in the same
            // onClosePhoneVerificationProcess call.
            PhoneValidationFlowScreen(
                isFirstStep = showFirstValidationModalScreen.value,
                onComplete = { viewModel.onClosePhoneVerificationProcess() },
                onDecline = { viewModel.onClosePhoneVerificationProcess() },
                viewModel = phoneValidationViewModel,
            )
            // This runs after PhoneValidationFlowScreen has read the flag, so the current pass
            // shows the value set by onConfirm or onDecline. Any later recomposition of the flow passes
            // true unless onConfirm resets it to false first.
            showFirstValidationModalScreen.value=true
        }
    }
}

/**
 * Renders AppTheme with empty content, so nothing from HomeScreen appears in this preview.
 */
@Preview
@Composable
fun HomeScreenPreview() {
    AppTheme { }
}
