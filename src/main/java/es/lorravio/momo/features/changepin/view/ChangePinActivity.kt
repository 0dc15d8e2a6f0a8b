/*
 * Hosts the change-PIN flow by drawing the PIN screen from the injected view model. A translucent
 * shimmer overlay appears while loadingState is true, and a confirmation screen slides up once
 * pinChangeState becomes true. Back actions on both screens close the activity.
 */
package es.lorravio.momo.features.changepin.view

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.features.changepin.view.composable.ChangePinConfirmationScreen
import es.lorravio.momo.features.changepin.view.composable.ChangePinScreen
import es.lorravio.momo.features.changepin.viewmodel.ChangePinViewModel
import es.lorravio.momo.features.changepin.viewmodel.interfaces.IChangePinViewModel
import es.lorravio.momo.ui.theme.White

@AndroidEntryPoint
class ChangePinActivity : Hilt_ChangePinActivity() {

    /**
     * The viewModels delegate creates the instance lazily on first access and keeps it across
     * configuration changes, so recomposition reuses the same state.
     */
    val viewModel: ChangePinViewModel by viewModels()
    /**
     * Hands the base class the same instance the composables use, so both work on one shared
     * state.
     */
    override fun getLoggedViewModel(): ChangePinViewModel {
        return viewModel
    }

    @Composable
    override fun Content() {
        // Both flows are collected as Compose state, so each emission recomposes Content and
        // switches the overlay and the confirmation on or off.
        val loading by viewModel.loadingState.collectAsState()
        val pinChangeState by viewModel.pinChangeState.collectAsState()
        ChangePinScreen(viewModel, onBackClick = { finish() })

        // Semi-transparent overlay with a loading shimmer while the change is in progress
        if(loading){
            // The white fill at 0.8 alpha leaves the PIN screen faintly visible behind the centred
            // shimmer.
            Box(
                modifier = Modifier
                    .background(color = White.copy(alpha = .8f))
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                ShimmerLoading()
            }
        }

        // Offsets of { it } equal the content's full height, so the confirmation starts just below
        // its final place and leaves the same way, fading as it moves; a 600 px tall screen, for
        // example, starts 600 px lower.
        AnimatedVisibility(
            visible = pinChangeState,
            enter =
            slideInVertically(
                initialOffsetY = { it },
            ) + fadeIn(),
            exit =
            slideOutVertically(
                targetOffsetY = { it },
            ) + fadeOut(),
        ) {
            // Back here finishes the activity rather than returning to the PIN form.
            ChangePinConfirmationScreen(onBackClick = { finish() })
        }
    }
}
