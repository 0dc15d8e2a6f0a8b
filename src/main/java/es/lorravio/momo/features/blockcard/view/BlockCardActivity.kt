/*
 * Runs the card block, unblock and cancel flow as a Compose screen. onCreate reads a CardFullInfo
 * from the launching intent and passes it to the view model. Content then draws the main screen
 * with result and loading overlays stacked above it, each driven by a view model state flow. Every
 * result overlay closes the activity through finish().
 */
package es.lorravio.momo.features.blockcard.view

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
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
import es.lorravio.momo.features.blockcard.view.composable.BlockCardScreen
import es.lorravio.momo.features.blockcard.view.composable.SuccessfullyBlockCardScreen
import es.lorravio.momo.features.blockcard.view.composable.SuccessfullyCancelCardScreen
import es.lorravio.momo.features.blockcard.view.composable.SuccessfullyUnBlockCardScreen
import es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.ui.theme.White

@AndroidEntryPoint
class BlockCardActivity : Hilt_BlockCardActivity() {

    /**
     * The delegate creates the view model lazily, scoped to this activity so it survives
     * configuration changes, and getLoggedViewModel returns this same instance.
     */
    val viewModel: BlockCardViewModel by viewModels()

    override fun getLoggedViewModel(): BlockCardViewModel {
        return viewModel
    }

    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed overload, while older versions use the untyped getter
        // with a safe cast, so a missing or wrongly typed "param1" extra reaches onActivityInit as
        // null.
        viewModel.onActivityInit(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "param1"
                    , CardFullInfo::class.java
                )
            } else {
                intent.getParcelableExtra(
                    "param1"
                ) as? CardFullInfo?
            }
        )
    }

    @Composable
    override fun Content() {
        val loadingState = viewModel.loadingState.collectAsState()
        // The two overlays below compare this value with true and with false separately, so a
        // value that is neither, such as null, shows no block or unblock result.
        val temporallyBlockCardState = viewModel.temporallyBlockCardState.collectAsState()
        val cancelCardState = viewModel.cancelCardState.collectAsState()

        // This is drawn first, so the overlays declared after it paint on top of it, and its
        // second argument closes the activity.
        BlockCardScreen(viewModel, {
            finish()
        })

        ///temporally blocked
        AnimatedVisibility(
            visible = temporallyBlockCardState.value == true,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
            content = {
                SuccessfullyBlockCardScreen({
                    // slideInVertically { it } starts the overlay one full height below its place,
                    // so it rises from the bottom while fading in.
                    finish()
                })
            }
        )
        ///temporally unblocked
        AnimatedVisibility(
            visible = temporallyBlockCardState.value == false,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
            content = {
                SuccessfullyUnBlockCardScreen({
                    finish()
                })
            }
        )
        ///cancel card
        AnimatedVisibility(
            visible = cancelCardState.value,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
            content = {
                SuccessfullyCancelCardScreen({
                    finish()
                })
            }
        )
        ///LOADING
        if (loadingState.value) {
            // The loading box is declared last, so it covers the screen and any overlay with 80%
            // opaque white.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .background(White.copy(alpha = .8f))
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                ShimmerLoading()
            }
        }
    }
}
