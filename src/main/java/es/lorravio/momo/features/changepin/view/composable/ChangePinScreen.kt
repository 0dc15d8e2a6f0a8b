/*
 * Lays out the change-PIN page: a transparent back toolbar titled "Perfil" above a full-size white
 * Box that holds ChangePinContent. The view model goes straight through to ChangePinContent. The
 * back callback reaches only the toolbar, so leaving the page is left to the caller.
 */
package es.lorravio.momo.features.changepin.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.features.changepin.viewmodel.interfaces.IChangePinViewModel
import es.lorravio.momo.features.changepin.viewmodel.mock.MockPinViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangePinScreen(
    viewModel: IChangePinViewModel,
    onBackClick: () -> Unit
) {
    // Because the background comes before the padding, white fills the whole screen, including the
    // area behind the transparent toolbar. The top padding is the Scaffold inset plus 40dp, so a
    // 64dp inset gives 104dp. The sides are a fixed 20dp each, and the bottom keeps the Scaffold
    // inset.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Perfil",
                onBackClick = onBackClick,
                containerColor = Color.Transparent,
                contentColor = Black
            )
        },
        contentColor = White,
        content = { innerPadding ->
            Box(
                Modifier
                    .fillMaxSize()
                    .background(White)
                    .padding(
                        start = 20.dp,
                        top = innerPadding.calculateTopPadding() + 40.dp,
                        end = 20.dp,
                        bottom = innerPadding.calculateBottomPadding()
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // ChangePinContent gets no modifier or callbacks here, and it sits at the Box's
                // top-start corner inside the padded area.
                ChangePinContent(
                    viewModel = viewModel
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewChangePinScreen() {
    // MockPinViewModel lets the preview render without a real view model, and there is no AppTheme
    // wrapper here.
    ChangePinScreen(
        viewModel = MockPinViewModel(),
        onBackClick = {}
    )
}
