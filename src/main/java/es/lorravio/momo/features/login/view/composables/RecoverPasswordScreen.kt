/*
 * Shows the password recovery screen and switches it to a confirmation view once the view model
 * reports success. The screen reads `recoverPasswordState` from the view model and keeps its own
 * `showConfirmation` flag. The send button calls `sendRecoveryEmail()`. When the observed state
 * becomes true, the flag flips and the confirmation screen replaces the form. Closing that screen
 * clears the flag and then hands control to `onCloseClick`.
 */
package es.lorravio.momo.features.login.view.composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import es.lorravio.momo.features.login.viewmodel.interfaces.IRecoverPasswordViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typography

/**
 * Draws either the recovery form or the confirmation screen, depending on the local flag.
 * `onBackClick` is only wired to the form's back button. `onCloseClick` is only reached from the
 * confirmation screen.
 */
@Composable
fun RecoverPasswordScreen(
    viewModel : IRecoverPasswordViewModel,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {

    // `observeAsState()` without an initial value yields null until the LiveData emits, so the
    // state is a nullable Boolean.
    val recoverState by viewModel.recoverPasswordState.observeAsState()
    // `remember` keeps the flag across recompositions of this composable, so the confirmation view
    // survives redraws triggered by other state.
    var showConfirmation by remember { mutableStateOf(false) }

    if(showConfirmation) {
        // The flag is cleared before `onCloseClick` runs, so the form is the state left behind
        // when the caller takes over.
        RecoverPasswordConfirmationScreen {
            showConfirmation = false
            onCloseClick()
        }
    } else {
        // `SpaceBetween` pushes the text and image group to the top and the button group to the
        // bottom.
        Column (
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // `weight(1f)` gives this column whatever height the button column leaves, which keeps
            // the buttons pinned at the bottom.
            Column(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(53.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Recuperar contraseña",
                    color = Black,
                    fontWeight = FontWeight.Medium,
                    style = typography.headlineSmall,
                )

                Spacer(modifier = Modifier.height(15.dp))

                Text(
                    text = "¿Te enviamos un email con los pasos a seguir para recuperar tu contraseña?",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = Black,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(30.dp))

                // A null `contentDescription` marks the image as decorative. The tint recolours it
                // with the theme's primary colour.
                Image(
                    painter = painterResource(id = R.drawable.image_team_coding),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping the button only asks the view model to send the email. The screen
                // changes solely through `recoverPasswordState`, which is checked below.
                UIElements.CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { viewModel.sendRecoveryEmail() },
                    text = "Envíame ese email",
                )

                Spacer(modifier = Modifier.height(10.dp))

                UIElements.CustomTransparentButton(
                    onClick = onBackClick,
                    text = "Volver",
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    // Only an exact true triggers the switch, so null (nothing emitted yet) and false both keep
    // the form on screen.
    if (recoverState == true) {
        showConfirmation = true
    }

}

@Preview(
    name = "RecoverPasswordScreen",
    device = "spec:width=360dp,height=740dp",
    showSystemUi = false,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun RecoverPasswordScreenPreview() {

    // The preview feeds the screen a mock view model and no-op callbacks inside the app theme, so
    // it renders the form without real recovery logic.
    val mockViewModel : MockRecoverPasswordViewModel

    mockViewModel = MockRecoverPasswordViewModel()

    AppTheme {
        RecoverPasswordScreen(
            viewModel = mockViewModel,
            onBackClick = {},
            onCloseClick = {}
        )
    }

}
