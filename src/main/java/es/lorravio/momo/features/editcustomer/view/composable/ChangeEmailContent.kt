/*
 * Renders the email change form. Two text fields keep the new address and its repetition in local
 * Compose state. The primary button passes both strings to the view model's editEmail. The button
 * is enabled only while both fields hold non-blank text, and this composable makes no other check
 * of the addresses before sending them. A preview renders the form against a mock view model in
 * light and dark themes.
 */
package es.lorravio.momo.features.editcustomer.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.lorravio.momo.features.editcustomer.viewmodel.interfaces.IProfileViewModel
import es.lorravio.momo.features.editcustomer.viewmodel.mock.MockProfileViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.bodySM
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangeEmailContent(viewModel: IProfileViewModel) {
    // Both fields start empty. Because the state is kept with remember, typed text survives
    // recomposition but is lost on a configuration change or when the composable leaves the
    // composition.
    val newEmail = remember { mutableStateOf("") }
    val newEmailConfirmation = remember { mutableStateOf("") }

    val isValid = newEmail.value.isNotBlank() && newEmailConfirmation.value.isNotBlank()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Cambiar email",
            style = typography.titleLarge.copy(fontWeight = FontWeight.Medium)
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Each keystroke writes into the remembered state, which recomposes the form and updates
        // isValid.
        UIElements.CustomTextField(
            value = newEmail.value,
            onValueChange = { newEmail.value = it },
            label = "Nuevo email"
        )
        Spacer(modifier = Modifier.height(20.dp))
        UIElements.CustomTextField(
            value = newEmailConfirmation.value,
            onValueChange = { newEmailConfirmation.value = it },
            label = "Repite el nuevo email"
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = "Cuando modifiques tu email, te mandaremos un correo a tu actual dirección indicándote los pasos para que puedas verificar el cambio.\n\nCuando lo hagas, ese será tu nuevo usuario para hacer login en la app.",
            style = bodySM.copy(
                color = Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.3.sp,
                lineHeight = 18.sp
            ),
            modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 0.dp
            ),
        )
        // The weighted spacer takes all height left over in the full-size column. This pushes the
        // button to the bottom, with the 20 dp spacer below it as the bottom margin.
        Spacer(modifier = Modifier.weight(1f))

        UIElements.CustomPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Actualizar",
            onClick = { viewModel.editEmail(newEmail.value, newEmailConfirmation.value, null) },
            enabled = isValid,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@PreviewLightDark
@Composable
fun ChangeEmailContentPreview() {
    AppTheme {
        // AppTheme supplies the theme values, and the mock view model stands in for real profile
        // data.
        ChangeEmailContent(MockProfileViewModel())
    }
}
