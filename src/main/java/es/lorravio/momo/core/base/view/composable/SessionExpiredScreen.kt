/*
 * Renders a session-expired message as one centered column: a close icon pinned to the right at
 * the top, then a logout icon, a two-line headline and an explanatory sentence, separated by fixed
 * spacers. The screen holds no state, and its only interaction is the close icon calling the
 * caller's onCloseClick. The preview places it inside BottomModal on a full-screen black box
 * aligned to the bottom.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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

/**
 * The screen never hides itself, so the caller's onCloseClick must remove whatever container shows
 * it.
 */
@Composable
fun SessionExpiredScreen(onCloseClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth lets Arrangement.End push the close icon to the right edge; without it the
        // row would shrink to the icon and the column would center it.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The whole 30dp icon is the tap target through noRippleClickable, and its
            // contentDescription is what accessibility services read out.
            Icon(
                painter = painterResource(R.drawable.ic_cerrar_off),
                contentDescription = "Cerrar",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable { onCloseClick() },
                tint = PrimaryColor
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Icon(
            painter = painterResource(R.drawable.ic_logout_off),
            contentDescription = "Session Expired",
            modifier = Modifier.size(50.dp),
            tint = PrimaryColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The literal line break always splits the headline into two centered lines; its weight
        // comes from BrandOverrides, not from typographyAccent.
        Text(
            text = "Tu sesión de usuario\nha expirado.",
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = typographyAccent.headlineSmall.copy(
                fontWeight = BrandOverrides.homeAccountsBalanceFontWeight,
            )
        )
        Spacer(modifier = Modifier.height(20.dp))

        // The font size is fixed at 16sp here, so a change to the theme's bodyMedium size does not
        // reach this text.
        Text(
            text = "Hemos cerrado tu sesión por tu seguridad.",
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp
            )
        )
        // This spacer adds 30dp of room below the last text inside the host.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Preview
@Composable
fun PreviewSessionExpiredScreen() {
    // BottomCenter alignment places the modal at the bottom of the black preview box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Black), contentAlignment = Alignment.BottomCenter
    ) {
        BottomModal(
            showModal = true,
            isCancelable = true,
            onDismiss = { }
        ) {
            SessionExpiredScreen(
                onCloseClick = { }
            )
        }
    }
}
