/*
 * Renders the body of an info modal about ATM cash withdrawal limits as a top-aligned column: a
 * close icon pushed to the right, then a centered icon, title and description. An empty title or
 * description falls back to built-in Spanish text, so callers can pass only the close callback.
 * The composable keeps no state, and closing is left to the caller's onCloseClick.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun CardLimitOnATMInfoModalScreen(
    title: String = "",
    description: String = "",
    @DrawableRes iconRes: Int = R.drawable.ic_info_off,
    onCloseClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The full-width row with End arrangement moves the close icon to the right edge, while
        // the rest of the column stays centered.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Only this 30dp icon reacts to taps, through noRippleClickable, and it forwards the
            // tap to onCloseClick.
            Icon(
                painter = painterResource(id = R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable { onCloseClick.invoke() },
                tint = PrimaryColor
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Info Icon",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        // ifEmpty replaces only a zero-length title, so a title made of spaces is shown as it is.
        // The fallback has an explicit line break, which splits it over two lines.
        Text(
            text = title.ifEmpty { "Límites de retirada de\nefectivo en cajeros" },
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typography.headlineSmall.copy(
                fontWeight = FontWeight.Normal
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The fixed 16sp size overrides the theme's bodyMedium size, while the rest of that style
        // is kept.
        Text(
            text = description.ifEmpty {
                "Establece el límite para el\n" +
                        "efectivo que puedas retirar en\n" +
                        "cajeros electrónicos."
            },
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Preview
@Composable
fun PreviewCardLimitOnATMInfoModalScreen() {
    // An empty description makes the preview show the fallback text, together with the default
    // title and icon.
    CardLimitOnATMInfoModalScreen(description = "", onCloseClick = {})
}
