/*
 * Renders the change-PIN form: masked fields for the current PIN, the new PIN, its confirmation
 * and the account password, with an update button at the bottom. The typed text lives only in
 * local Compose state and reaches the view model only when the button is pressed, when changePin
 * gets all four strings at once. The view model answers through four observed status flows, one
 * per field. Each status that is not Valid puts that field into its error look and inserts a red
 * message line beneath it.
 */
package es.lorravio.momo.features.changepin.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.features.changepin.viewmodel.interfaces.IChangePinViewModel
import es.lorravio.momo.features.changepin.viewmodel.interfaces.PinStates
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.bodySM
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangePinContent(viewModel: IChangePinViewModel) {
    // Plain remember keeps the typed values across recompositions only. They are held here rather
    // than in the view model, so the button click is the single point where they are passed on.
    var password by remember { mutableStateOf("") }
    var currentPin by remember { mutableStateOf("") }
    var newPin by remember { mutableStateOf("") }
    var confirmNewPin by remember { mutableStateOf("") }

    // Each collected status recomposes the screen when the view model emits a new value, which is
    // how a changePin call redraws the error messages below.
    val passwordStatus by viewModel.passwordState.collectAsState()
    val currentPinStatus by viewModel.currentPinState.collectAsState()
    val newPinStatus by viewModel.newPinState.collectAsState()
    val confirmPinStatus by viewModel.confirmPinState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Cambiar PIN",
            color = Black,
            style = typography.titleLarge.copy(fontWeight = FontWeight.Medium)
        )
        Spacer(Modifier.height(30.dp))
        //Current PIN textfield
        UIElements.CustomPasswordTextField(
            value = currentPin,
            onValueChange = { currentPin = it },
            isError = currentPinStatus != PinStates.Valid,
            label = "PIN actual",
            borderColor = GrayDark,
            focusedBorderColor = GrayDark,
            cursorColor = Black,
        )
        // Only Empty gets wording here; any other non-Valid status still flags the field as an
        // error but shows an empty message line. The 8 dp, message and 10 dp block replaces the
        // single 20 dp spacer used when the status is Valid.
        if (currentPinStatus != PinStates.Valid) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = if (currentPinStatus == PinStates.Empty) "El PIN no puede estar vacío" else "",
                style = bodySM.copy(color = RedError)
            )
            Spacer(Modifier.height(10.dp))
        } else {
            Spacer(Modifier.height(20.dp))
        }
        //New PIN textfield
        UIElements.CustomPasswordTextField(
            value = newPin,
            onValueChange = { newPin = it },
            isError = newPinStatus != PinStates.Valid,
            label = "Nuevo PIN",
            borderColor = GrayDark,
            focusedBorderColor = GrayDark,
            cursorColor = Black,
        )

        if (newPinStatus != PinStates.Valid) {
            Spacer(Modifier.height(8.dp))
            // Maps the status to its message. For example, ConfirmPinNotMatch reported on the new
            // PIN shows the mismatch text under this field as well, and any status not listed
            // falls through to an empty string.
            val newPinMessage = when (newPinStatus) {
                PinStates.Empty -> "El PIN no puede estar vacío"
                PinStates.InvalidFormat -> "El PIN debe contener 4 dígitos entre números y letras"
                PinStates.ConfirmPinNotMatch -> "Los PIN no coinciden"
                else -> ""
            }
            Text(
                text = newPinMessage,
                modifier = Modifier.padding(horizontal = 10.dp),
                style = bodySM.copy(color = RedError)
            )
            Spacer(Modifier.height(10.dp))
        } else {
            Spacer(Modifier.height(20.dp))
        }
        //Confirm New PIN textfield
        UIElements.CustomPasswordTextField(
            value = confirmNewPin,
            onValueChange = { confirmNewPin = it },
            isError = confirmPinStatus != PinStates.Valid,
            label = "Repite el nuevo PIN",
            borderColor = GrayDark,
            focusedBorderColor = GrayDark,
            cursorColor = Black,
        )
        // Uses the same mapping as the new-PIN field, but in the Valid case it leaves only 15 dp
        // before the password field instead of 20.
        if (confirmPinStatus != PinStates.Valid) {
            Spacer(Modifier.height(8.dp))
            val confirmMessage = when (confirmPinStatus) {
                PinStates.Empty -> "El PIN no puede estar vacío"
                PinStates.InvalidFormat -> "El PIN debe contener 4 dígitos entre números y letras"
                PinStates.ConfirmPinNotMatch -> "Los PIN no coinciden"
                else -> ""
            }
            Text(
                text = confirmMessage,
                modifier = Modifier.padding(horizontal = 10.dp),
                style = bodySM.copy(color = RedError)
            )
            Spacer(Modifier.height(10.dp))
        } else {
            Spacer(Modifier.height(15.dp))
        }
        //Password textfield
        UIElements.CustomPasswordTextField(
            value = password,
            onValueChange = { password = it },
            isError = passwordStatus != PinStates.Valid,
            label = "Contraseña",
            borderColor = GrayDark,
            focusedBorderColor = GrayDark,
            cursorColor = Black,
        )
        // The password field reuses PinStates. Only Empty produces a message; any other non-Valid
        // status gives the error look with blank text.
        if (passwordStatus != PinStates.Valid) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = if (passwordStatus == PinStates.Empty) "La contraseña no puede estar vacía" else "",
                style = bodySM.copy(color = RedError)
            )
            Spacer(Modifier.height(10.dp))
        } else {
            Spacer(Modifier.height(20.dp))
        }
        Text(
            text = "El nuevo PIN debe contener 4 caracteres entre números y letras.",
            modifier = Modifier.padding(horizontal = 10.dp),
            style = bodySM.copy(color = GrayDark)
        )
        // Inside the full-height Column, this weighted spacer takes all leftover height, which
        // pins the button and its 20 dp bottom gap to the bottom of the screen.
        Spacer(Modifier.weight(1f))
        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.changePin(password, currentPin, newPin, confirmNewPin) },
            text = "Actualizar"
        )
        Spacer(Modifier.height(20.dp))
    }
}

@Preview(showSystemUi = true)
@Composable
fun ChangePinContentPreview() {
    AppTheme {
    }
}
