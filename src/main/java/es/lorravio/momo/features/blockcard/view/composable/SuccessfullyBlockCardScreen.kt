/*
 * Full-screen confirmation shown after a card has been blocked: a lock icon, a white badge and a
 * centred message under a toolbar. The toolbar's close action is the only interaction. The caller
 * supplies onCloseClick and decides what closing does, and the screen keeps no state of its own.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun SuccessfullyBlockCardScreen(onCloseClick: () -> Unit) {
    // The toolbar gets the close callback and two theme colours. contentColor White becomes the
    // default for any descendant that sets no colour itself.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(onCloseClick, NotificationModalBgColor, White)
        },
        contentColor = White
    ) {
        // Modifier order matters here. The Scaffold insets are applied first so content starts
        // below the toolbar, and the remaining area then gets a further 30dp inset on every side.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .padding(30.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Column(
                Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                // Its 20dp bottom padding plus the badge's 30dp top padding leaves a 50dp gap
                // between icon and badge.
                Image(
                    painter = painterResource(id = R.drawable.ic_lock),
                    contentDescription = "close icon",
                    modifier = Modifier
                        .align(CenterHorizontally)
                        .padding(bottom = 20.dp)
                )
                // Padding comes before size and background, so the white rounded fill covers only
                // the 190 by 44dp box. The 30dp sits outside that fill, making the whole slot 74dp
                // tall.
                Box(
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .size(
                            height = 44.dp,
                            width = 190.dp
                        )
                        .background(White, shape = MaterialTheme.shapes.small),
                    contentAlignment = Center
                ) {
                    Text(
                        text = "CONFIRMATION",
                        style = typography.labelMedium.copy(
                            color = PrimaryColor,
                            fontSize = 14.sp
                        )
                    )
                }
                // Horizontal padding of 40dp on top of the outer 30dp narrows the wrapping width
                // by 140dp overall, so long text breaks into centred lines.
                Text(
                    text = "Has bloqueado correctamente la tarjeta",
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
fun PreviewSuccessfullyBlockCardScreen() {
    // The preview passes an empty close callback, so tapping close does nothing.
    SuccessfullyBlockCardScreen {

    }
}
