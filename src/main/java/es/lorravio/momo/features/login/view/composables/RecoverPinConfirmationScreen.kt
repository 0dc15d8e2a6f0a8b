/*
 * Shows a screen holding only a close toolbar that forwards its click to the caller.
 */
package es.lorravio.momo.features.login.view.composables

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme

@Composable
fun RecoverPinConfirmationScreen(onCloseClick: () -> Unit) {
    // The content lambda is empty, so nothing is drawn below the toolbar.
    Scaffold(topBar = { Toolbars.CloseToolbar(onCloseClick) }) {}
}

@Preview
@Composable
fun RecoverPinConfirmationScreenPreview() {
    AppTheme {
        RecoverPinConfirmationScreen(onCloseClick = {})
    }
}
