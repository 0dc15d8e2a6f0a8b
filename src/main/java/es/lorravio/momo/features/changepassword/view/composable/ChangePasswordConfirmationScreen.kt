/*
 * Shows a confirmation screen after a password change, with a close toolbar over a congratulations
 * view. The toolbar's close action and the view's button both call the one onBackClick callback,
 * so the caller decides where navigation goes.
 */
package es.lorravio.momo.features.changepassword.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.R
import es.lorravio.momo.features.changepin.view.composable.CongratsInfoScreen
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor
import es.lorravio.momo.ui.theme.White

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
            Box(modifier = Modifier.padding(padding)) {
                // The Box applies the scaffold's inner padding so this content sits below the
                // toolbar. The button label comes from the payment back-home string.
                CongratsInfoScreen(buttonText = stringResource(id = R.string.payment_back_home)) {
                    onBackClick()
                }
            }
        })
}


@Preview
@Composable
fun PreviewChangePasswordConfirmationScreen() {
    // AppTheme wraps the preview so it uses the app theme. The empty callback makes taps do
    // nothing here.
    AppTheme {
        ChangePasswordConfirmationScreen(onBackClick = {})
    }
}
