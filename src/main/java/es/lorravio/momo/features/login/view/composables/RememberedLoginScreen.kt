/*
 * Draws the login screen for a user the app already remembers, where only the password is typed
 * and the name and username come from the view model's remembered user. State flows in from the
 * model through LiveData and StateFlow observers, and local Compose state holds the name,
 * username, password and biometric flag. The button sends the username and password to
 * performLogin, and the fingerprint tab calls authenticateWithBiometric. The screen watches
 * loginState and calls onLoginSuccess once the value starts with "Login Successful". Loading
 * overlays appear from either the model's loading flag or a biometric Loading state.
 */
package es.lorravio.momo.features.login.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.core.util.getGreeting
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.core.util.showAvailableNextToast
import es.lorravio.momo.features.login.viewmodel.BiometricAuthState
import es.lorravio.momo.features.login.viewmodel.LoginViewModel
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.login.viewmodel.mock.MockLoginViewModel
import es.lorravio.momo.ui.composables.BottomLoginBar
import es.lorravio.momo.ui.composables.LoginTab
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

import kotlinx.coroutines.delay

/**
 * The model defaults to a Hilt-injected LoginViewModel, but any ILoginViewModel works, which is
 * how the preview passes a mock. The activity is only used for the biometric call, and the three
 * callbacks hand navigation back to the caller.
 */
@Composable
fun LoginRememberedScreen(
    model: ILoginViewModel = hiltViewModel<LoginViewModel>(),
    activity: FragmentActivity,
    onNotYouClick: () -> Unit,
    onRecoverPasswordClick: () -> Unit,
    onLoginSuccess: () -> Unit
) {
    // loginState, loadingState and userRemembered are observed as Compose state, so each new value
    // from the model recomposes the screen.
    val loginState by model.loginState.observeAsState()
    val isLoading by model.loadingState.collectAsState()
    val userRemembered by model.userRemembered.observeAsState()
    // These starting values only show until the remembered-user effect below overwrites name and
    // username.
    var name by remember { mutableStateOf("Momo") }
    var username by remember { mutableStateOf("usuario@login.example") }
    var password by remember { mutableStateOf("") }
    // This starts false and is only set from the remembered-user effect, so the biometric bar
    // stays hidden until a user has been loaded.
    var showBiometricLogin by remember { mutableStateOf(value = false) }
    val authState by model.biometricAuthState.collectAsState()
    val biometricAvailable by model.isBiometricAvailable.collectAsState()
    val context = LocalContext.current

    // El botón se habilita cuando usuario y contraseña tienen al menos 3 caracteres
    val isButtonEnabled by remember {
        // derivedStateOf reads the username and password states, so it is recomputed when either
        // changes. For example, username "ana" (3 chars) with password "12" (2 chars) gives false,
        // and one more password character makes it true.
        derivedStateOf {
            username.length >= 3 && password.length >= 3
        }
    }

    // Calculamos el saludo según la hora actual
    var currentGreeting by remember { mutableStateOf(getGreeting()) }
    // Actualizamos el saludo cada minuto
    LaunchedEffect(Unit) {
        // The loop runs while the screen is in composition and is cancelled with its
        // LaunchedEffect. The greeting is recalculated every 60,000 ms, so a change in the time of
        // day shows within a minute.
        while (true) {
            currentGreeting = getGreeting() // Actualiza cada minuto
            delay(60_000L)
        }
    }

    /**
     * Nos suscribimos a los posibles cambios de usuario.
     */
    LaunchedEffect(userRemembered) {
        // A null remembered user clears both name and username to empty strings, which leaves the
        // button disabled since the username has fewer than 3 characters.
        name = userRemembered?.name ?: ""
        username = userRemembered?.userName ?: ""
        // Biometric login is offered only if the device reports BiometricAvailable and the user
        // has it enabled; a null isBiometricEnabled counts as false. The effect is keyed on
        // userRemembered, so this is recomputed when that value changes.
        showBiometricLogin =
            biometricAvailable == BiometricAuthResult.BiometricAvailable && userRemembered?.isBiometricEnabled ?: false
    }

    // Only the start and end of innerPadding are applied, and always measured as left-to-right.
    // The system-bar insets are already handled by windowInsetsPadding on the Scaffold.
    Scaffold(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = innerPadding.calculateEndPadding(LayoutDirection.Ltr)
                )
        ) {
            // The background image is cropped to fill the whole Box.
            Image(painter = painterResource(id = R.drawable.login_bg_image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop).also {
                // Emitted after the image in the same Box, so this 60% PrimaryColor layer is drawn
                // on top of it as a tint.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = PrimaryColor.copy(alpha = 0.6f))
                )
            }
            // fillMaxSize followed by wrapContentSize(Center) lets the column take the screen
            // while its content is centred in it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center)
                    .padding(horizontal = 20.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.login_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 50.dp)
                        .fillMaxWidth(0.33f)
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(Alignment.Center)
                ) {
                    // This weighted spacer and the one further down split the leftover height
                    // equally. That keeps the greeting and form centred and pushes the biometric
                    // bar to the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "$currentGreeting $name",
                        style = typographyAccent.headlineSmall,
                        color = White,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    Spacer(modifier = Modifier.height(10.dp))

                    // Closed and open key icons for the unfocused and focused field, plus the two
                    // icons for the show/hide password toggle.
                    val llaveCandado = painterResource(id = R.drawable.ic_llave_off)
                    val llaveAbiertoCandado = painterResource(id = R.drawable.ic_llave_on)
                    val mostrarOff = painterResource(id = R.drawable.ic_mostrar_off)
                    val mostrarOn = painterResource(id = R.drawable.ic_mostrar_on)
                    UIElements.CustomPasswordTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = password,
                        onValueChange = { password = it },
                        label = "Contraseña",
                        leadingIcon = llaveCandado,
                        focusedLeadingIcon = llaveAbiertoCandado,
                        hidePasswordDrawable = mostrarOff,
                        showPasswordDrawable = mostrarOn
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .noRippleClickable(onClick = onNotYouClick),
                        text = "¿No eres tú? Pulsa aquí.",
                        style = typography.bodyMedium,
                        color = White
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Only the password is editable here, so the login always uses the username
                    // taken from the remembered user.
                    UIElements.RememberedLoginUIButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { model.performLogin(username, password) },
                        buttonText = "Entrar",
                        isEnabled = isButtonEnabled
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .noRippleClickable(onClick = onRecoverPasswordClick),
                        text = "¿Problemas para entrar?",
                        style = typography.bodyMedium,
                        color = White
                    )
                    Spacer(modifier = Modifier.weight(1f))

                    // When hidden, nothing takes the place of the bar, so the lower weighted
                    // spacer fills down to the bottom edge.
                    if (showBiometricLogin) {
                        BottomLoginBar(onTabSelected = { tabSelected ->
                            when (tabSelected) {
                                // PIN has no login flow on this screen, so it only shows a toast.
                                LoginTab.PIN ->
                                    // Lógica para cuando se selecciona PIN
                                    showAvailableNextToast(context = context)
                                // The fingerprint tab passes the host activity to the model to
                                // start biometric authentication.
                                LoginTab.HUELLA ->
                                    // Lógica para cuando se selecciona HUELLA
                                    model.authenticateWithBiometric(activity = activity)
                            }
                        }, modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                        Spacer(modifier = Modifier.height(27.dp))
                    }
                }
            }

            // Only the Loading state adds anything to the screen: a shimmer drawn over the content
            // inside the Box. Success and Failure add nothing here.
            when (authState) {
                is BiometricAuthState.Success -> {
                }
                is BiometricAuthState.Failure, BiometricAuthState.Idle -> {
                }
                BiometricAuthState.Loading -> {
                    ShimmerLoading()
                }
            }
        }
    }
    // This overlay is emitted after the Scaffold rather than inside it, and covers the area with
    // 80% white behind a shimmer while loadingState is true.
    if (isLoading) {
        Box(
            modifier = Modifier
                .background(White.copy(alpha = 0.8f))
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            ShimmerLoading()
        }
    }
    loginState?.let {
        // Only a loginState starting with "Login Successful" triggers navigation. Other values and
        // null do nothing on this screen.
        if (it.startsWith("Login Successful")) {
            // The state is cleared before calling onLoginSuccess, so the model is reset first and
            // then control goes to the caller.
            model.clearLoginState()
            onLoginSuccess() // Navegar a la siguiente página
        }
    }
}

@Composable
@Preview(showBackground = true)
fun LoginRememberedScreenPreview() {
    // The preview uses a mock model, so no Hilt injection is needed, and it renders in the light
    // theme.
    val mockViewModel = MockLoginViewModel()
    AppTheme(darkTheme = false) {
        LoginRememberedScreen(
            model = mockViewModel,
            activity = FragmentActivity(),
            onNotYouClick = {},
            onRecoverPasswordClick = {},
            onLoginSuccess = {}
        )
    }
}
