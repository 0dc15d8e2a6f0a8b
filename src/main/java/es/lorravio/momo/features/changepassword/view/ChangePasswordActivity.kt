/*
 * Shows the change-password form, covers it with a shimmer overlay while the view model reports
 * loading, and animates a confirmation screen in once the password change succeeds. Both flags
 * come from the view model's state holders, so the screen recomposes whenever either one changes.
 * Back actions on both screens close the activity.
 */
package es.lorravio.momo.features.changepassword.view

import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dagger.hilt.android.AndroidEntryPoint

import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.features.changepassword.view.composable.ChangePasswordConfirmationScreen
import es.lorravio.momo.features.changepassword.view.composable.ChangePasswordScreen
import es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel
import es.lorravio.momo.ui.theme.White

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {
    /**
     * The viewModels delegate creates the view model lazily and scopes it to this activity, so it
     * survives configuration changes.
     */
    val viewModel by viewModels<ChangePasswordViewModel>()

    override fun getLoggedViewModel(): ChangePasswordViewModel = viewModel

    @Composable
    override fun Content() {

        // Reading the collected values here makes Content recompose on every change to loading or
        // password-change state.
        val loading = viewModel.loadingState.collectAsState().value
        val passwordChanged = viewModel.passwordChangeState.collectAsState().value

        ChangePasswordScreen(
            viewModel = viewModel,
            onBackClick = { finish() }
        )

        // The 80% opaque white fill dims the form while the shimmer runs.
        if (loading) {
            Box(
                modifier = Modifier
                    .background(White.copy(alpha = 0.8f))
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                ShimmerLoading()
            }
        }
        // The offset lambdas receive the content's full height, so the confirmation slides up from
        // below and leaves downward.
        AnimatedVisibility(
            visible = passwordChanged,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
        ) {
            ChangePasswordConfirmationScreen(
                onBackClick = { finish() }
            )
        }
    }
}
