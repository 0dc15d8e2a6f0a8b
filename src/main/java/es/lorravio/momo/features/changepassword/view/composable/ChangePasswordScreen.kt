/*
 * Builds the change-password screen: a Scaffold whose top bar is a back-button toolbar titled
 * "Perfil" that calls onBackClick, and whose body is a white, full-size Box holding
 * ChangePasswordContent. The view model is handed to that content unchanged; this screen reads
 * none of its state. The preview renders the screen with a mock view model and a back action that
 * does nothing.
 */
package es.lorravio.momo.features.changepassword.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.features.changepassword.viewmodel.interfaces.IChangePasswordViewModel
import es.lorravio.momo.features.changepassword.viewmodel.mock.MockPasswordViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangePasswordScreen(
    viewModel: IChangePasswordViewModel,
    onBackClick: () -> Unit
) {
    // The body adds 20dp on each side and takes the scaffold's own top and bottom insets. It adds
    // 40dp more on top, so with a 56dp toolbar inset the content starts 96dp down and stays clear
    // of the toolbar.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                "Perfil",
                onBackClick,
                Color.Transparent,
                Black
            )
        },
        contentColor = White,
    ) { innerPadding: PaddingValues ->
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(
                    start = 20.dp,
                    top = innerPadding.calculateTopPadding() + 40.dp,
                    end = 20.dp,
                    bottom = innerPadding.calculateBottomPadding()
                ), ) {
            // All field state and the submit action reach the content only through this
            // IChangePasswordViewModel.
            ChangePasswordContent(viewModel = viewModel)
        }
    }
}

@Preview()
@Composable
fun PreviewChangePasswordScreen() {
    // The mock is built with no arguments, so the preview needs none of the injected use cases or
    // repositories.
    ChangePasswordScreen(
        viewModel = MockPasswordViewModel(),
        onBackClick = {}
    )
}
