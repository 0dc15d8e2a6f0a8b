/*
 * Shows a static "no internet connection" message with a close icon, a large icon, a headline and
 * an explanatory text, stacked top-down and centred horizontally. The composable holds no state,
 * and closing is handed entirely to the caller through onCloseClick. The preview wraps it in
 * AppTheme with an empty callback.
 */
package es.lorravio.momo.core.base.view.composable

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
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

@Composable
public fun NoNetworkScreen(onCloseClick: () -> Unit) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Column gets a bare Modifier, so this full-width row is what widens it to the space
        // available, and End arrangement pins the close icon to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            // Tapping this 30dp icon is the only place onCloseClick is invoked.
            Icon(
                painterResource(R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable {
                        onCloseClick()
                    },
                tint = PrimaryColor
            )
        }

        Spacer(Modifier.height(10.dp))

        Icon(
            painterResource(R.drawable.ic_universal_off),
            contentDescription = "Session Expired",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )

        Spacer(Modifier.height(20.dp))

        Text(
            "No hay conexión a internet.",
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typographyAccent.headlineSmall.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight,
            )
        )

        Spacer(Modifier.height(20.dp))

        Text(
            "No detectamos ninguna conexión a internet, comprueba tu conexión e intentalo de nuevo.",
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        )

        // A trailing spacer that leaves 30dp of room below the text.
        Spacer(Modifier.height(30.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewNoNetworkScreen() {
    AppTheme {
        // The trailing lambda is onCloseClick; it is empty, so tapping the close icon in the
        // preview does nothing.
        NoNetworkScreen {

        }
    }
}
