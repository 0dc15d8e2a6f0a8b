/*
 * Builds the body of the card-cancelled confirmation screen as a composable that takes the
 * scaffold's inner padding. The inner padding is applied before the background, so the scaffold's
 * inset area is not painted with NotificationModalBgColor. One weighted inner column stacks a
 * title, a message and a tinted illustration from the top down. The lambda sits in a mutable
 * internal property, so callers compose whatever value it holds at that moment.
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

object ComposableSingletonsSuccessfullyCancelCardScreenKt {
    // Scaffold content shown once the card has been permanently cancelled
    internal var `lambda-1`: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(NotificationModalBgColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) makes this column take all the height the outer column has left, so the
            // outer Center arrangement has nothing to centre. Content starts at the top, pushed
            // down by the 100dp vertical padding, and the 53dp side padding narrows the width the
            // text wraps in.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 53.dp, vertical = 100.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The explicit color and fontWeight override those set by
                // typographyAccent.headlineSmall. The style still supplies its other attributes.
                Text(
                    text = "Tarjeta dada de baja",
                    color = White,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = typographyAccent.headlineSmall
                )
                Spacer(Modifier.height(15.dp))
                // The embedded newline forces a break at that point whatever the width, and
                // fontSize 16.sp replaces the size that bodyMedium would give.
                Text(
                    text = "Tu tarjeta ha sido dada de baja de\nmanera permanente e irreversible",
                    color = White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium
                )
                Spacer(Modifier.height(30.dp))
                // A null contentDescription makes the image decorative for accessibility services.
                // ColorFilter.tint defaults to SrcIn blending, so every visible pixel takes
                // SvgTintingColor and only the drawable's alpha shape survives.
                Image(
                    painter = painterResource(R.drawable.image_bye_2_simple),
                    contentDescription = null,
                    modifier = Modifier.size(250.dp),
                    colorFilter = ColorFilter.tint(SvgTintingColor)
                )
            }
        }
    }
}
