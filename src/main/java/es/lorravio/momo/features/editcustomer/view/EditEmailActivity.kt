package es.lorravio.momo.features.editcustomer.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.features.editcustomer.view.composable.CancelChangeEmailConfirmationScreen
import es.lorravio.momo.features.editcustomer.view.composable.ChangeEmailConfirmationScreen
import es.lorravio.momo.features.editcustomer.view.composable.ChangeEmailScreen
import es.lorravio.momo.features.editcustomer.viewmodel.ProfileViewModel

@AndroidEntryPoint
class EditEmailActivity : Hilt_EditEmailActivity() {

    /**
     * The same instance is exposed by getLoggedViewModel(), so the base class and Content observe one
     * ProfileViewModel.
     */
    val viewModel: ProfileViewModel by viewModels()

    override fun getLoggedViewModel(): ProfileViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        val loading = viewModel.loadingState.collectAsState()
        val emailUpdateSuccess = viewModel.emailUpdateSuccess.collectAsState()
        val cancelEmailUpdateSuccess = viewModel.cancelEmailUpdateSuccess.collectAsState()

        // Always composed underneath; the overlays below are drawn over it in the order they are
        // declared.
        ChangeEmailScreen(viewModel, onBackClick = this::finish)

        // The offset lambda receives the full height, so the confirmation slides in from the
        // bottom edge and leaves the same way. A requested change tells that the verification
        // emails were sent; a cancelled one shows the plain success notice.
        AnimatedVisibility(
            visible = emailUpdateSuccess.value,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
        ) {
            CancelChangeEmailConfirmationScreen(onBackClick = this@EditEmailActivity::finish)
        }

        // If both flags are true, this overlay sits above the email confirmation because it is
        // declared later.
        AnimatedVisibility(
            visible = cancelEmailUpdateSuccess.value,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
        ) {
            ChangeEmailConfirmationScreen(onBackClick = this@EditEmailActivity::finish)
        }

        // Drawn last so the loader covers the form and any visible confirmation.
        if (loading.value) FullScreenLoadingView()
    }
}
