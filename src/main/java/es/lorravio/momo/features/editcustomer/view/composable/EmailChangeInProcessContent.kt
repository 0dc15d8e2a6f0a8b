/*
 * Shows a read-only screen for an email change that is already pending. It collects the view
 * model's profile info and copies the current and pending addresses into local state. Two disabled
 * text fields show those addresses above a short note. The only action is a button kept at the
 * bottom of the column, which asks the view model to cancel the request.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState

import es.lorravio.momo.features.editcustomer.viewmodel.interfaces.IProfileViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.bodySM

@Composable
fun EmailChangeInProcessContent(viewModel: IProfileViewModel) {
    // collectAsState subscribes to the profileInfo flow, so each new emission recomposes this
    // screen and restarts the effect below.
    val profileInfoState = viewModel.profileInfo.collectAsState()
    // Both addresses start as empty strings, so the fields render blank until the first non-null
    // profile arrives.
    var currentEmail by remember { mutableStateOf("") }
    var newEmail by remember { mutableStateOf("") }

    // Fill both fields from the profile whenever it changes
    LaunchedEffect(profileInfoState.value) {
        // A null profile skips the block, leaving whatever addresses were already shown.
        profileInfoState.value?.let { info ->
       currentEmail = info.email
        // A profile without a pending address, e.g. newEmail = null, shows an empty second field.
        newEmail = info.newEmail.orEmpty()
        }
    }
    Column(
        modifier= Modifier
            .fillMaxSize()
            .background(White),
        verticalArrangement= Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Cambio en proceso",
            style= typography.headlineSmall.copy(
                color = Black,
                fontWeight = FontWeight.Medium,
            ),
        )
        Spacer(modifier= Modifier.height(30.dp))
        // The field is disabled, so onValueChange only updates local state and never reaches the
        // view model.
        UIElements.CustomTextField(
             value = currentEmail,
            onValueChange = { currentEmail = it },
            label = "antiguo@email.com",
            enabled = false
        )
        Spacer(modifier= Modifier.height(20.dp))
        UIElements.CustomTextField(
            value = newEmail,
        onValueChange = { newEmail = it },
        label = "nuevo@email.com",
        enabled = false
    )
        
        Spacer(modifier= Modifier.height(30.dp))
        
        Text(
            modifier = Modifier.padding(horizontal = 10.dp),
            text ="Tienes una solicitud de cambio de email en proceso. Arriba puedes ver la anterior dirección y la que próximamente será efectiva.",
            style=bodySM.copy(
                color = Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.3.sp,
                lineHeight = 18.sp
            )
        )

        // Inside a Column, weight(1f) gives this spacer all leftover height, which pushes the
        // cancel button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // The screen does not clear its fields here; it only shows new values once the view model
        // emits a changed profile.
        UIElements.CustomTransparentButton(
            onClick = {
                viewModel.cancelEditEmail()
            },
            text = "Cancelar solicitud",
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier= Modifier.height(20.dp))
    }
}

@Preview(
    showBackground = true,
    device = "id:pixel_7",
    showSystemUi = true
)
@Composable
fun EmailChangeInProcessContentPreview() {
    AppTheme {
    }
}
