/*
 * Builds the account-cancellation screen: a back toolbar, an icon, a warning text, and then a
 * confirmation text with a switch and a button that sends the cancellation request to the view
 * model. The switch's value lives only in this composable and is the only gate on the button. The
 * view model's showCancellationSuccess flow is not read here.
 */
package es.lorravio.momo.features.customercancellation.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.features.customercancellation.viewmodel.interfaces.ICustomerCancellationViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.CustomSwitch

/**
 * Takes the back action and the view model from the caller. The only call made on the view model
 * is onCustomerCancellationRequest, from the button's click.
 */
@Composable
fun CustomerCancellationScreen(
    onBackPressed: () -> Unit,
    viewmodel: ICustomerCancellationViewModel
) {
    // Starts unchecked each time the screen enters composition. Because it uses remember and not
    // rememberSaveable, the switch goes back to off when the activity is recreated, for example on
    // rotation.
    var isConfirmChecked by remember { mutableStateOf(false) }
    // The Scaffold's content padding is applied before the white background and the 20 dp padding.
    // As a result, the column starts below the toolbar and its children sit 20 dp in from every
    // edge.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Perfil",
                onBackClick = onBackPressed,
                containerColor = White,
                contentColor = Black
            )
        },
        containerColor = White
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(White)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upper block (icon, title and warning) uses fixed gaps. The lower block is placed
            // by the two weighted spacers further down.
            Spacer(Modifier.Companion.height(40.dp))
            Image(
                painter = painterResource(R.drawable.ic_baja_off),
                contentDescription = "Darme de baja",
                modifier = Modifier.size(50.dp),
                colorFilter = ColorFilter.tint(PrimaryColor)
            )
            Spacer(Modifier.Companion.height(20.dp))
            Text("Darme de baja", color = Black, style = typography.titleLarge.copy(fontWeight = FontWeight.Medium))
            Spacer(Modifier.Companion.height(20.dp))
            Text(
                text = "Para poder solicitar la baja tus cuentas deben tener saldo\n" +
                        "0€.\n" +
                        "\n" +
                        "Este proceso no es reversible, perderás el acceso a todas tus cuentas actuales.",
                modifier = Modifier.Companion.padding(horizontal = 33.dp),
                color = Black,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )

            // This spacer and the one above the button both have weight 1, so leftover height is
            // split equally. With 300 dp to spare, each gets 150 dp, which puts the confirmation
            // text and switch midway between the warning and the button and pushes the button to
            // the bottom.
            Spacer(Modifier.Companion.weight(1f))
            Text(
                "Confirmo que deseo solicitar la baja definitiva de todas mis cuentas " +
                        "y de mi registro de cliente.",
                modifier = Modifier.Companion.padding(horizontal = 36.dp),
                textAlign = TextAlign.Center,
                style = typography.bodyMedium.copy(
                    color = PrimaryColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(Modifier.Companion.height(25.dp))
            // Writing the new value back into isConfirmChecked triggers recomposition, which turns
            // the button below on or off.
            CustomSwitch(
                checked = isConfirmChecked,
                onCheckedChange = { isConfirmChecked = it }
            )

            Spacer(Modifier.Companion.weight(1f))
            // Clickable only while the switch is on. A click forwards straight to the view model
            // with no arguments.
            UIElements.CustomPrimaryButton(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { viewmodel.onCustomerCancellationRequest() },
                text = "Darme de baja",
                enabled = isConfirmChecked
            )
        }


    }
}

/**
 * Renders the screen in the app theme with an anonymous view model whose success flow stays false
 * and whose request does nothing, so the preview needs no other dependencies.
 */
@Preview(name = "CanellationScreenPreview")
@Composable
fun CustomerCanellationScreenPreview() {
    AppTheme {
        CustomerCancellationScreen({}, object : ICustomerCancellationViewModel {
            override val showCancellationSuccess: StateFlow<Boolean> = MutableStateFlow(false)
            override fun onCustomerCancellationRequest() {}
        })
    }
}
