/*
 * Shows a full-screen confirmation that an account was closed: a top close bar, a white-tinted
 * icon and a centered message. The screen keeps no state and offers one interaction, the
 * onCloseClick callback passed to the toolbar. Navigation after closing is left to the caller.
 */
package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography

@Composable
fun SuccessfullyClosedAccountScreen(
    onCloseClick: () -> Unit
) {
    // The close toolbar is the only exit; contentColor sets white as the default for child
    // content.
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
        // The Scaffold's inner padding is applied first so the content sits below the top bar.
        // fillMaxSize then takes the remaining space, and the 30dp padding insets the centered
        // content from the edges.
        Column(
            modifier = Modifier.padding(it).fillMaxSize().padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative for accessibility, since the
            // text below carries the message. The tint forces it white whatever the drawable's own
            // colors are.
            Image(
                painter = painterResource(id = R.drawable.ic_baja_off),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                colorFilter = ColorFilter.tint(White)
            )
            // The white color is also set in the text style, so the text stays white even if the
            // Scaffold's default content color changes.
            Text(
                text = "Has dado de baja correctamente tu cuenta",
                style = typography.titleLarge.copy(color = White, fontWeight = FontWeight.Medium),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = 20.dp, horizontal = 40.dp)
            )
        }
    }
}
@Composable
@Preview
fun PreviewSuccessfullyClosedAccountScreen() {
    // The close action is an empty lambda, so tapping close in the preview does nothing.
    SuccessfullyClosedAccountScreen {  }
}
