/*
 * Full-screen result shown once a card has been deregistered. It uses the same scaffold and
 * centring as the block confirmation, but shows an error icon, no badge and a different message.
 * Closing is left entirely to the caller's onCloseClick.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun SuccessfullyCancelCardScreen(onCloseClick: () -> Unit) {
    // Same toolbar setup as the block screen: the close callback plus two theme colours, with
    // White as the default content colour.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(onCloseClick, NotificationModalBgColor, White)
        },
        contentColor = White
    ) {
        // Applying the Scaffold insets first keeps the content clear of the toolbar. The extra
        // 30dp then pads every edge of what remains.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .padding(30.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // Fills the outer column and centres its children both ways, so icon and message sit
            // together in the middle.
            Column(
                Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                // The 20dp bottom padding here and the text's 20dp vertical padding give 40dp
                // between icon and message.
                Image(
                    painter = painterResource(id = R.drawable.ic_error),
                    contentDescription = "close icon",
                    modifier = Modifier
                        .align(CenterHorizontally)
                        .padding(bottom = 20.dp)
                )

                Text(
                    text = "Tarjeta dada de baja",
                    style = typography.titleLarge.copy(
                        color = White,
                        fontWeight = FontWeight.Medium
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = 20.dp, horizontal = 40.dp)
                )
            }

            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

@PreviewLightDark
@Composable
fun PreviewSuccessfullyCancelCardScreen() {
    // The preview uses a close callback that does nothing.
    SuccessfullyCancelCardScreen {

    }
}
