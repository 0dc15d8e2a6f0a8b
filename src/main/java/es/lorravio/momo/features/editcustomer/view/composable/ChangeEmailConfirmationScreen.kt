package es.lorravio.momo.features.editcustomer.view.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangeEmailConfirmationScreen (
    onBackClick: () -> Unit
) {
    // Only the close toolbar is drawn, and onBackClick is the screen's sole action.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(onBackClick,
                SecondaryColor, White)
        },
        contentColor = White,
    ) {
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewChangeEmailConfirmationScreen() {
    // Wrapped in AppTheme so the preview uses the app's theme.
    AppTheme() {
        ChangeEmailConfirmationScreen {}
    }
}
