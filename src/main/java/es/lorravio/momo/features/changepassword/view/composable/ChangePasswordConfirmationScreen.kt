package es.lorravio.momo.features.changepassword.view.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

/**
 * ARGB hex values: the leading FF makes both colors fully opaque.
 */
val Coral = Color(0xFFFF5A64)
val DarkBlueBackground = Color(0xFF0B0058)

@Composable
fun ChangePasswordConfirmationScreen(onBackClick: () -> Unit) {
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onBackClick,
                containerColor = SecondaryColor,
                contentColor = White
            )
        },
        contentColor = White,
        content = { padding ->

        })
}


@Preview
@Composable
fun PreviewChangePasswordConfirmationScreen() {
    // No-op callback, since the preview has nowhere to navigate.
    AppTheme {
        ChangePasswordConfirmationScreen(onBackClick = {})
    }
}
