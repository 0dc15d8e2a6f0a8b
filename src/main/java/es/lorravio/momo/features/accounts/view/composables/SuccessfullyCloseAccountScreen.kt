package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.White

@Composable
fun SuccessfullyClosedAccountScreen(
    onCloseClick: () -> Unit
) {
    // Only the close toolbar is drawn. The content slot is empty, and contentColor sets white as
    // the default for child content.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick,
                NotificationModalBgColor,
                White
            )
        },
        contentColor = White
    ) {
    }
}
@Composable
@Preview
fun PreviewSuccessfullyClosedAccountScreen() {
    SuccessfullyClosedAccountScreen {  }
}
