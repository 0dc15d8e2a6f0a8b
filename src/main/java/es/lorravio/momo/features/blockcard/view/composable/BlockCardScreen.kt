/*
 * Renders the card-blocking screen: a scaffold with a back toolbar, the base card content, and
 * confirmation overlays stacked on top. Three boolean state flows from the view model decide which
 * overlays appear, and the screen recomposes whenever they change. The toolbar's back press first
 * asks the view model to close an open block or cancel overlay. Only when neither is shown does it
 * call the caller's onBackPressed.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import es.lorravio.momo.features.blockcard.viewmodel.interfaces.IBlockCardViewModel
import es.lorravio.momo.features.blockcard.viewmodel.mock.MockBlockCardViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White

@Composable
fun BlockCardScreen(
    viewModel: IBlockCardViewModel,
    onBackPressed: () -> Unit = {},
) {
    // States
    val showBlockCardContent by viewModel.showBlockCardContent.collectAsState()
    // The screen only reads these flags; the view model's handlers are what change them.
    val showCancelCardContent by viewModel.showCancelCardContent.collectAsState()
    val showCancelCardOptionsContent by viewModel.showCancelCardOptionsContent.collectAsState()

    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Mis tarjetas",
                onBackClick = {
                    when {
                        // Block is checked before cancel, so if both flags are true, one back
                        // press closes only the block overlay.
                        showBlockCardContent -> viewModel.onBlockCardBackClick()

                        // The cancel-options flag is not checked here, so with only that overlay
                        // open, back leaves the screen.
                        showCancelCardContent -> viewModel.onCancelCardBackClick()

                        else -> onBackPressed()
                    }
                },
                containerColor = Color.Transparent,
                contentColor = Black
            )
        },
        containerColor = White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(
                    start = 20.dp,
                    top = innerPadding.calculateTopPadding() + 40.dp,
                    end = 20.dp,
                    bottom = innerPadding.calculateBottomPadding()
                )
        ) {
            // Box draws later children above earlier ones, so each overlay below covers this base
            // content.
            BlockCardContent(viewModel = viewModel)

            if (showBlockCardContent) {
                TemporallyBlockCardConfirmContent(viewModel = viewModel)
            }
            // These checks are independent, so several overlays can be drawn at once if their
            // flags are all true.
            if(showCancelCardContent) {
                CancelCardConfirmContent(viewModel = viewModel)
            }

            if(showCancelCardOptionsContent) {
                CancelCardOptions(viewModel = viewModel)
            }
        }
    }
}

/**
 * Builds the screen with a mock view model and a back handler that does nothing, so it can render
 * without real data.
 */
@Composable
fun PreviewBlockCardScreen() {
    BlockCardScreen(
        viewModel = MockBlockCardViewModel(),
        onBackPressed = {}
    )
}
