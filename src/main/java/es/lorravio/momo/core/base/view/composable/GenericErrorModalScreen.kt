/*
 * Renders the body of an error modal as a centered column with a top-right close icon, a tinted
 * icon, a title and a message. The close icon only forwards taps to the caller's callback. The
 * composable holds no state, so the caller decides when the modal is dismissed. Empty title or
 * message strings fall back to Spanish default texts.
 */
package es.lorravio.momo.core.base.view.composable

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
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.AppTheme

/**
 * onCloseClick has no default, so every caller must supply it; this also keeps this function apart
 * from the zero-argument preview overload.
 */
@Composable
fun GenericErrorModalScreen(
    title: String = "",
    message: String = "",
    @DrawableRes iconRes: Int = R.drawable.ic_espera_off,
    onCloseClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The full-width Row with End arrangement pins the close icon to the right edge, while the
        // rest of the column stays centered.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The 30dp close icon is the only tap target, with no ripple shown, and "Cerrar" is
            // the text read by accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable { onCloseClick() },
                tint = PrimaryColor
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Error Icon",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = title.ifEmpty { "Oh, oh, espera" },
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typographyAccent.headlineSmall.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight,
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = message.ifEmpty { "Algo ha ido mal, inténtalo de nuevo o comunicate con soporte" },
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )

        // The Column sets no padding, so this spacer is the only space below the message.
        Spacer(modifier = Modifier.height(30.dp))

    }
}

@Preview
@Composable
fun GenericErrorModalScreen() {
    AppTheme {
        GenericErrorModalScreen(
            title = "Oh, oh, espera",
            message = "Algo ha ido mal, inténtalo de nuevo o comunicate con soporte",
            onCloseClick = {}
        )
    }
}
