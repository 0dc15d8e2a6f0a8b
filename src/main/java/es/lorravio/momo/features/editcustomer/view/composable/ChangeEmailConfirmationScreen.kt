/*
 * Shows a success screen after an email change, with a close toolbar in SecondaryColor on White
 * above CongratsInfoScreen. Both exits go to the same caller-supplied callback, so the caller
 * alone decides where the user lands.
 */
package es.lorravio.momo.features.editcustomer.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.R
import es.lorravio.momo.features.changepin.view.composable.CongratsInfoScreen
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangeEmailConfirmationScreen (
    onBackClick: () -> Unit
) {
    // The close button and "Volver al inicio" both call onBackClick.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(onBackClick,
                SecondaryColor, White)
        },
        contentColor = White,
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The button label comes from string resources at composition time, and the trailing
            // lambda is the button's action.
            CongratsInfoScreen(buttonText = stringResource(id = R.string.payment_back_home)) {
                onBackClick()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewChangeEmailConfirmationScreen() {
    // AppTheme wraps the preview so that themed colours and typography resolve as they do in the
    // running app.
    AppTheme() {
        ChangeEmailConfirmationScreen {}
    }
}
