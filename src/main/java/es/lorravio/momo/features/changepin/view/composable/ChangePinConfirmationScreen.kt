/*
 * Shows the screen that follows a PIN change: a Scaffold with a white close toolbar above
 * CongratsInfoScreen. The caller gives one callback, and both ways out of the screen lead to it.
 */
package es.lorravio.momo.features.changepin.view.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

/**
 * The toolbar's close button and the "Volver al inicio" button both call onBackClick.
 */
@Composable
fun ChangePinConfirmationScreen(
    onBackClick: () -> Unit
) {
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onBackClick,
                contentColor = SecondaryColor,
                containerColor = White
            )
        },
        content = {
            CongratsInfoScreen(
                buttonText = stringResource(id = R.string.payment_back_home)
            ) {
                // The trailing lambda fills CongratsInfoScreen's last parameter and forwards the
                // tap to the same callback as the toolbar.
                onBackClick()
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewChangePinConfirmationScreen() {
    AppTheme {
        // The empty trailing lambda is onBackClick, so taps do nothing in the preview.
        ChangePinConfirmationScreen {

        }
    }
}
