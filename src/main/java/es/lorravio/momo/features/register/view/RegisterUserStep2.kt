/*
 * Shows the second registration step, where the user enters an email, a password and a PIN (each
 * typed twice) and a mobile number whose country comes from a separate selector screen. Every
 * field value lives in flows on IRegisterViewModel: the screen collects them as Compose state,
 * sends each edit back through an update method, and redraws from the new state. The Next button
 * is enabled only when all fields are filled and both pairs match. Tapping it runs checkData on
 * the email and then on the prefixed phone before navigating to "step3". A loading flag swaps the
 * form for a full-screen spinner, and a generic error modal can appear over either.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.bodySM
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.typography

/**
 * Builds the step 2 form from the view model's state and keeps no field values of its own. Each
 * keystroke calls an update method and recomposes with the collected value, so a value survives
 * while the loading view replaces the form.
 */
@Composable
fun RegisterUserStep2(navController: NavHostController, registerViewModel: IRegisterViewModel) {
    // This flag is LiveData, so observeAsState gives a nullable value. That is why the modal below
    // tests it with "== true" and treats null as hidden.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()
    val email by registerViewModel.email.collectAsState()
    val password by registerViewModel.password.collectAsState()
    val repeatedPassword by registerViewModel.repeatedPassword.collectAsState()
    val pin by registerViewModel.pin.collectAsState()
    val repeatedPin by registerViewModel.repeatedPin.collectAsState()
    val phone by registerViewModel.phone.collectAsState()
    val selectedCountry by registerViewModel.selectedCountry.collectAsState()

    // The country picked in the selector screen comes back through the saved state handle
    val backstackEntry = navController.currentBackStackEntry
    // The selector screen is opened with the key "selectedCountry" and writes its result into this
    // entry's saved state. The value is a pair whose first element is the country code used by the
    // phone field. This check runs on every recomposition in which both entries are present.
    val receivedKey = backstackEntry?.savedStateHandle?.get<String>("selectorKey")
    val receivedValue = navController.currentBackStackEntry?.savedStateHandle?.get<Pair<String, String>>("selectorValue")
    if (receivedKey == "selectedCountry" && receivedValue != null) {
        registerViewModel.updateSelectedCountry(receivedValue)
    }

    // remember has no keys, but the field values are read through State delegates, so
    // derivedStateOf tracks them and recomputes. For example, password "abc"/"abc", pin
    // "1234"/"1234", and non-empty email and phone give true; a repeated PIN of "123" gives false.
    // A non-empty repeated PIN follows from the pin being non-empty and equal to it.
    val isButtonEnabled by remember {
        derivedStateOf {
            password.isNotEmpty() &&
                    repeatedPassword.isNotEmpty() &&
                    pin.isNotEmpty() &&
                    repeatedPassword.isNotEmpty() &&
                    email.isNotEmpty() && phone.isNotEmpty() && password == repeatedPassword && pin == repeatedPin
        }
    }

    // While this is true, only FullScreenLoadingView is drawn, although the modal further down is
    // still composed.
    val isLoading by registerViewModel.isLoading.collectAsState()

    if (isLoading) {
        FullScreenLoadingView()
    } else {
        // The toolbar has an empty title, and its back button just pops this screen.
        Scaffold(topBar = {
            Toolbars.BackButtonToolbar(
                "",
                onBackClick = { navController.popBackStack() },
                Color.Transparent,
                Black
            )
        }) { it ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GrayLight)
                    .padding(it)
                    .padding(horizontal = 20.dp)
            ) {
                // The form scrolls, and imePadding keeps the lower fields and the button reachable
                // while the keyboard is open.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(top = 50.dp)
                        .imePadding(),
                    verticalArrangement = Arrangement.spacedBy(50.dp),
                ) {
                    // This is the only heading; the fields below have their own labels.
                    Text(
                        "Introduce tus datos de usuario",
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = Black,
                        textAlign = TextAlign.Center,
                        style = typography.titleLarge.copy(fontWeight = FontWeight.Medium)
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(50.dp)
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            // The email goes into the view model unchanged. Its format is checked
                            // only by checkData when Next is pressed.
                            UIElements.CustomTextField(
                                email,
                                label = "Email",
                                onValueChange = {
                                    registerViewModel.updateEmail(it)
                                }
                            )
                            UIElements.CustomPasswordTextField(
                                password,
                                onValueChange = { registerViewModel.updatePassword(it) },
                                modifier = Modifier.fillMaxWidth(),
                                label = "Contraseña",
                                leadingIcon = painterResource(R.drawable.ic_llave_on),
                                leadingIconColor = GrayDark,
                                labelColor = GrayDark,
                                textColor = Black
                            )
                            UIElements.CustomPasswordTextField(
                                repeatedPassword,
                                onValueChange = { registerViewModel.updateRepeatedPassword(it) },
                                modifier = Modifier.fillMaxWidth(),
                                label = "Repetir contraseña",
                                leadingIcon = painterResource(R.drawable.ic_llave_on),
                                leadingIconColor = GrayDark,
                                labelColor = GrayDark,
                                textColor = Black
                            )
                            // The mismatch hint appears only when both passwords are non-empty and
                            // differ. "abc" with "" shows nothing, while "abc" with "abd" shows
                            // the hint.
                            if (repeatedPassword != password && password != "" && repeatedPassword != "") {
                                Text(
                                    "La contraseña no coincide",
                                    modifier = Modifier.padding(horizontal = 10.dp),
                                    style = bodySM.copy(color = RedError)
                                )
                            }
                            // The PIN fields use the same password field and key icon as the
                            // password pair above.
                            UIElements.CustomPasswordTextField(
                                pin,
                                onValueChange = { registerViewModel.updatePin(it) },
                                modifier = Modifier.fillMaxWidth(),
                                label = "Clave PIN",
                                leadingIcon = painterResource(R.drawable.ic_llave_on),
                                leadingIconColor = GrayDark,
                                labelColor = GrayDark,
                                textColor = Black
                            )
                            UIElements.CustomPasswordTextField(
                                repeatedPin,
                                onValueChange = { registerViewModel.updateRepeatedPin(it) },
                                modifier = Modifier.fillMaxWidth(),
                                label = "Repetir clave PIN",
                                leadingIcon = painterResource(R.drawable.ic_llave_on),
                                leadingIconColor = GrayDark,
                                labelColor = GrayDark,
                                textColor = Black
                            )
                            // This follows the same rule as the password hint: both PINs must be
                            // non-empty and different before it shows.
                            if (repeatedPin != pin && pin != "" && repeatedPin != "") {
                                Text(
                                    "El pin no coincide",
                                    modifier = Modifier.padding(horizontal = 10.dp),
                                    style = bodySM.copy(color = RedError)
                                )
                            }
                            // The country code falls back to "es" while nothing has been picked.
                            // Tapping the prefix opens the selector route with the table
                            // "lk_paises", the result key "selectedCountry" (matching the check
                            // above) and the current code. The transform lambda upper-cases any
                            // string it is given.
                            CustomPhoneTextField(
                                value = phone,
                                countryCode = selectedCountry.first.ifEmpty { "es" },
                                onValueChange = { registerViewModel.updatePhone(it) },
                                onTapGesture = {
                                    navController.navigate("select/lk_paises/selectedCountry/${selectedCountry.first.ifEmpty { "es" }}")
                                },
                                placeholder = "Móvil",
                                modifier = Modifier.fillMaxWidth(),
                                maxLength = 100,
                                transform = { code ->
                                    code.uppercase()
                                }
                            )
                        }

                        // The bottom padding keeps the button off the screen edge when scrolled to
                        // the end.
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp)) {
                            // The button is disabled until isButtonEnabled is true, so checkData
                            // is never reached with an empty field or a mismatched pair.
                            UIElements.CustomPrimaryButton(
                                Modifier.fillMaxWidth(),
                                onClick = {
                                    registerViewModel.checkData(
                                        email = email
                                    ) {
                                        // The phone is checked only after the email check
                                        // succeeds, and step 3 is reached only if both pass. The
                                        // number is sent with the prefix of the country the field
                                        // shows ("es" until one is picked) in front of the digits
                                        // as typed; the customer is created with the same number.
                                        registerViewModel.updatePhonePrefix(
                                            CodigoPais.buscarPorCodigo(selectedCountry.first.ifEmpty { "es" })?.prefijo.orEmpty()
                                        )
                                        // The prefix is read from phonePrefix right after being
                                        // set, so the number is sent as the country prefix
                                        // followed by the digits exactly as typed.
                                        registerViewModel.checkData(
                                            telefonoMovil = "${registerViewModel.phonePrefix.value}${phone}"
                                        ) {
                                            // The loading flag is cleared before navigating, so
                                            // this screen shows its form rather than the spinner
                                            // if the user comes back to it.
                                            registerViewModel.updateIsLoading(false)
                                            navController.navigate("step3")
                                        }
                                    }

                                },
                                text = "Siguiente",
                                enabled = isButtonEnabled
                            )
                        }
                    }
                }
            }
        }
    }

    // The modal sits outside the loading branch, so an error is shown whether the spinner or the
    // form is on screen. Dismissing the sheet and pressing the modal's own button both call
    // onGenericErrorModalClose.
    BottomModal(
        showModal = showGenericErrorModal == true,
        onDismiss = { registerViewModel.onGenericErrorModalClose() }) {
        // The title and message become empty strings when the view model holds null, while the
        // icon is passed as it is.
        GenericErrorModalScreen(
            genericErrorTitle.orEmpty(),
            genericErrorMessage.orEmpty(),
            genericErrorIcon
        ) { registerViewModel.onGenericErrorModalClose() }
    }

}

/**
 * Renders step 2 inside AppTheme for the design preview.
 */
@Composable
@Preview(showBackground = true)
fun RegisterUserStep2Preview() {
    val navController = rememberNavController()
    // MockRegisterViewModel supplies the state, so the preview shows whatever initial values that
    // class holds.
    val viewModel: IRegisterViewModel = MockRegisterViewModel()

    AppTheme {
        // The controller comes from rememberNavController with no graph set here, so the preview
        // only lays out the screen and does not navigate.
        RegisterUserStep2(navController, viewModel)
    }
}
