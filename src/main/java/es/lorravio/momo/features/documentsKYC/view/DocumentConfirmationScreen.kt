package es.lorravio.momo.features.documentsKYC.view

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

/**
 * The Scaffold body is empty; only the close toolbar is shown, and its click is passed to the
 * caller's onBackClick.
 */
@Composable
fun DocumentConfirmationScreen(
    onBackClick: () -> Unit
) {
    // Scaffold is the main layout container in Jetpack Compose
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(onBackClick, SecondaryColor, White)
        },
        contentColor = White
    ) {
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewChangePasswordConfirmationScreen() {
    // AppTheme is applied so the theme colours resolve in the preview.
    AppTheme {
        DocumentConfirmationScreen(
            onBackClick = {}
        )
    }
}
