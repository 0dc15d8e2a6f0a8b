/*
 * Shows a full-screen confirmation once a card has been activated. A Scaffold places a close
 * toolbar over a NotificationModalBgColor background. The body hands fixed title, text, image and
 * layout values to NotificationContent. Only onCloseClick comes from the caller, and it goes
 * straight to the toolbar.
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
import es.lorravio.momo.ui.theme.NotificationModalBgColor

@Composable
fun CardActivationSuccessScreen(onCloseClick: () -> Unit) {

    // The Box applies the inner padding from the Scaffold, so the notification content starts
    // below the top bar rather than under it.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onCloseClick
            )
        },
        containerColor = NotificationModalBgColor
    ) { padding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The second description is passed as null, so only one description string is supplied
            // to NotificationContent.
            NotificationContent(
                notificationTitle = "Ya tienes tarjeta",
                notificationDescription1 = "Ahora solo necesitas cargar saldo a tu tarjeta para poder utilizarla sin problemas.",
                notificationDescription2 = null,
                btnCloseOnClick = {},
                bottomHeigth = 0.60f,
                image = R.drawable.ic_card,
                mainButtonText = "Cargar saldo",
                spaceBetweenButtons = 10.dp,
                onMainBtnClick = {}
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CardActivationSuccessScreenPreview() {
    // The preview wraps the screen in AppTheme and passes a no-op close handler.
    AppTheme {
        CardActivationSuccessScreen(onCloseClick = {})
    }
}
