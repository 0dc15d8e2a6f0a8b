/*
 * Shows a full-screen confirmation once a card has been added to Google Pay. It follows the same
 * Scaffold, Box and NotificationContent layout as the activation screen. Here the toolbar content
 * is Black and the background is SecondaryColor, and the title and description get extra
 * modifiers. The caller's onCloseClick reaches only the toolbar.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.SecondaryColor

@Composable
fun CardAddedToGooglePayScreen(onCloseClick: () -> Unit) {

    // This toolbar is given an explicit Black content colour, unlike the activation screen, which
    // leaves that argument at the toolbar's default.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onCloseClick,
                contentColor = Black
            )
        },
        containerColor = SecondaryColor
    ) { padding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The title modifier pads only the start edge by 48dp, so the title is inset on the
            // left alone. The description is inset by 48dp on both sides.
            NotificationContent(
                notificationTitle = "Tarjeta agregada a\nGoogle Pay",
                notificationDescription1 = "Ya puedes usar tu tarjeta MOMO en todos los comercios asociados a Google Pay y User Now.",
                notificationDescription2 = null,
                btnCloseOnClick = {},
                bottomHeigth = 0.60f,
                image = R.drawable.img_pay_cards,
                mainButtonText = "Volver al inicio",
                spaceBetweenButtons = 10.dp,
                onMainBtnClick = {},
                titleModifier = Modifier.padding(start = 48.dp),
                descriptionModifier = Modifier.padding(horizontal = 48.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CardAddedToGooglePayScreenPreview() {
    // The preview renders the screen in AppTheme with an empty close handler.
    AppTheme {
        CardAddedToGooglePayScreen(onCloseClick = {})
    }
}
