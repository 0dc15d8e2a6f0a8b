/*
 * Draws the recover-password confirmation screen: a Scaffold with a close toolbar that passes taps
 * to the caller's onCloseClick, above a full-size empty column.
 */
package es.lorravio.momo.features.login.view.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.SecondaryColor

@Composable
fun RecoverPasswordConfirmationScreen(onCloseClick: () -> Unit) {

    // Applying the Scaffold's paddings to the column keeps its content clear of the toolbar, and
    // contentColor makes SecondaryColor the default for content inside.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onCloseClick,
            )
        },
        contentColor = SecondaryColor,
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
        }
    }

}

@Preview
@Composable
fun RecoverPasswordConfirmationScreenPreview() {
    AppTheme {
        // The preview passes an empty trailing lambda, so tapping close does nothing.
        RecoverPasswordConfirmationScreen() {

        }
    }
}
