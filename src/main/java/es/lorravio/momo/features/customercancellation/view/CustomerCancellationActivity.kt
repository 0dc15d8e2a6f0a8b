/*
 * Shows the customer cancellation flow, backed by a Hilt-provided view model. Content collects the
 * view model's loading and success flows, then draws the cancellation screen. When the success
 * flag turns true it animates in a success screen whose close action logs the user out. While
 * loading is true it adds a dimmed full-size shimmer layer.
 */
package es.lorravio.momo.features.customercancellation.view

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.ext.doLogout
import es.lorravio.momo.features.customercancellation.view.composables.CustomerCancellationScreen
import es.lorravio.momo.features.customercancellation.view.composables.SuccessfullyCancelCustomerScreen
import es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel

@AndroidEntryPoint
class CustomerCancellationActivity : Hilt_CustomerCancellationActivity() {
    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    private val viewModel by viewModels<CustomerCancellationViewModel>()

    /**
     * Hands the base class the same instance the composables use, so both share one state.
     */
    override fun getLoggedViewModel(): CustomerCancellationViewModel {
        return this.viewModel
    }


    @Composable
    override fun Content() {
        // Both flags start as false until the flows emit, so neither overlay shows on the first
        // frame.
        val showLoading by viewModel.loadingState.collectAsState(false)
        val showCancellationSuccess by viewModel.showCancellationSuccess.collectAsState(false)
        
        CustomerCancellationScreen(
            onBackPressed = remember(this) {
                {
                    finish()
                }
            },
            viewmodel = viewModel
        )

        // Pantalla de éxito en cancelación
        AnimatedVisibility(
            visible = showCancellationSuccess,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut()
        ) {
            SuccessfullyCancelCustomerScreen(
                onCloseClick = remember(this@CustomerCancellationActivity) {
                    {
                       // Closing after a successful cancellation logs out instead of returning to
                       // the cancellation screen.
                       this@CustomerCancellationActivity.doLogout()
                    }
                }
            )
        }

        if (showLoading) {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.3f))
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                ShimmerLoading()
            }
        }
    }
}
