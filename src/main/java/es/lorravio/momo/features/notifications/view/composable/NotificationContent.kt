/*
 * Renders a notification settings screen: a scaffold with a back toolbar, a heading, and one row
 * that pairs an icon, a label and a switch. The switch's checked value is read from the view
 * model's appNotificationsEnabled flow as Compose state. Toggles are only passed on through
 * onCheckedChange, so the switch moves only when the caller updates the view model and the flow
 * emits a new value. NotificationItem is the stateless row that does the drawing.
 */
package es.lorravio.momo.features.notifications.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.features.notifications.viewmodel.interfaces.INotificacionesViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White
import unnamed.CustomSwitch

@Composable
fun NotificationContent(
    viewModel: INotificacionesViewModel,
    onCheckedChange: (Boolean) -> Unit = {},
    onBackPressed: () -> Unit
) {

    // collectAsState with no initial value needs a StateFlow. Each new emission recomposes the
    // screen and updates the switch.
    val appNotificationsEnabled by viewModel.appNotificationsEnabled.collectAsState()
    var chipState1 by remember { mutableStateOf(true) }
    var chipState2 by remember { mutableStateOf(false) }

    // Padding is applied in this order: the scaffold's innerPadding first keeps content below the
    // toolbar, then the white background fills that area, and the 20dp padding falls inside the
    // white area.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar("Notificaciones", onBackPressed,White, Black)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(White)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = "Notificaciones",
                style = typographyAccent.headlineSmall.copy(
                    color = Black,
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                ),
                modifier = Modifier.padding(bottom = 20.dp)
            )




            // If the flow holds a nullable Boolean, comparing it with true turns null into false,
            // so the switch shows as off.
            NotificationItem(
                R.drawable.ic_telefono_off,
                "Notificaciones en la app",
                appNotificationsEnabled.let { it == true },
                onCheckedChange
            )
        }

    }
}

@Composable
fun NotificationItem(icon: Int, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        verticalAlignment = Alignment.CenterVertically, // Centra verticalmente en la fila
        horizontalArrangement = Arrangement.Start // Alinea los elementos de la fila al inicio
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Email",
            modifier = Modifier
                .size(24.dp),

            tint = PrimaryColor
        )
        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) gives the label all the width the icon and spacer leave, which pushes the
        // switch to the row's right end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = typography.bodyMedium.copy(
                color = Black
            )
        )

        // Receives checked and the callback unchanged, so it always shows what the caller passes.
        CustomSwitch(checked = checked, true, onCheckedChange = onCheckedChange)

    }
}

@Preview(showBackground = true)
@Composable
fun NotificationContentPreview() {
    // The theme wraps no content, so this preview shows only the background.
    AppTheme {
    }
}
