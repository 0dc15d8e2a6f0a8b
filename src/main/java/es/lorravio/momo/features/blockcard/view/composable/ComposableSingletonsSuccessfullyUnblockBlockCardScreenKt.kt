/*
 * Builds the body of the card-unblocked confirmation screen as a composable that receives the
 * scaffold's inner padding. The layout matches the cancel screen: a full-size background column
 * holds one weighted column with a title, a reminder message and an illustration. The inner
 * padding is applied before the background, so the inset area stays unpainted. Because the
 * property is an internal var, it can be reassigned, and composition uses whatever value it holds.
 */
package es.lorravio.momo.features.blockcard.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.ui.theme.NotificationModalBgColor
import es.lorravio.momo.ui.theme.SvgTintingColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

object ComposableSingletonsSuccessfullyUnblockBlockCardScreenKt {
    // Scaffold content shown once the card has been unblocked
    internal var `lambda-1`: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(NotificationModalBgColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This column's weight(1f) takes all the outer column's spare height, so the outer
            // Center arrangement has no effect. Items stack from the top below the 100dp vertical
            // padding, within a width narrowed by 53dp on each side.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 53.dp, vertical = 100.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Color and fontWeight given here take precedence over those in
                // typographyAccent.headlineSmall.
                Text(
                    text = "Tarjeta desbloqueada",
                    color = White,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = typographyAccent.headlineSmall
                )
                Spacer(Modifier.height(15.dp))
                // This message has no explicit line break, so it wraps wherever the narrowed width
                // forces it. Its 16.sp size overrides bodyMedium's size.
                Text(
                    text = "Recuerda que puedes volver a desactivarla en cualquier momento",
                    color = White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium
                )
                Spacer(Modifier.height(30.dp))
                // With no contentDescription, accessibility services skip the image. The tint
                // draws every non-transparent pixel in SvgTintingColor within a 250dp square.
                Image(
                    painter = painterResource(R.drawable.image_having_fun),
                    contentDescription = null,
                    modifier = Modifier.size(250.dp),
                    colorFilter = ColorFilter.tint(SvgTintingColor)
                )
            }
        }
    }
}
