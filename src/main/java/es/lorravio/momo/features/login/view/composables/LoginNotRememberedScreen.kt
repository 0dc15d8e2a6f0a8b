/*
 * Shows a login form with email and password fields, a login button, a link to password recovery
 * and a back toolbar, and hands the login itself to an ILoginViewModel. The typed text is held in
 * local Compose state, and the button passes it to model.performLogin. The screen watches two
 * things on the model: loginState, a LiveData, and loadingState, a state flow. While loading is
 * true, a translucent overlay with a shimmer is drawn over the form. When loginState starts with
 * "Login Successful", the screen clears that state and then calls onLoginSuccess. The preview
 * swaps in MockLoginViewModel so no Hilt graph is needed.
 */
package es.lorravio.momo.features.login.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.login.viewmodel.LoginViewModel
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.login.viewmodel.mock.MockLoginViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

/**
 * The default model comes from Hilt only when the caller passes none; the preview passes a mock
 * instead. The three callbacks leave navigation to the caller, so this screen never navigates by
 * itself.
 */
@Composable
fun LoginNotRememberedScreen(
    model: ILoginViewModel = hiltViewModel<LoginViewModel>(),
    onRecoverPasswordClick: () -> Unit,
    onLoginSuccess: () -> Unit,
    onBackPressed: () -> Unit
) {
    val loginState by model.loginState.observeAsState()           //Observe Live Data for Login Service
    val isLoading by model.loadingState.collectAsState()           //Observe loading state of the Login Service

    //Controlled TextFields.
    var user by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    val context = LocalContext.current

    //Login button's enabled State Controller.
    val isButtonEnabled by remember {
        derivedStateOf {
            // Both lengths must reach three characters. For example, "ab" and "secret" keeps the
            // button disabled, while "abc" and "123" enables it. Spaces count toward the length,
            // and nothing checks the email format. derivedStateOf recomputes only when user or
            // password changes.
            user.length >= 3 && password.length >= 3
        }
    }


    // Scaffold to add the content on.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        topBar = { Toolbars.BackButtonToolbar(onBackClick = { onBackPressed() }, containerColor = Color.Transparent, contentColor = Black) },
        containerColor = White
    ) { innerPadding ->
        //Background underlying container.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                    end = innerPadding.calculateEndPadding(LocalLayoutDirection.current)
                )
                .background(White),
            contentAlignment = Alignment.TopStart
        ) {
            //Container to align all components inside.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(align = Alignment.Center)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The logo is tinted with PrimaryColor, so the drawable's own colours are
                // replaced. Its top padding of 50dp keeps it clear of the toolbar.
                Image(
                    painter = painterResource(id = R.drawable.login_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 50.dp)
                        .fillMaxWidth(),
                    colorFilter = ColorFilter.tint(PrimaryColor)
                )
                //Container to align all components inside.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(align = Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This spacer and the one at the bottom have equal weight, so they split the
                    // leftover height evenly. That keeps the fields, button and link vertically
                    // centred below the logo.
                    Spacer(Modifier.weight(1f))

                    // Each keystroke writes back into user, which recomposes the field and
                    // re-evaluates isButtonEnabled. The label is hardcoded in Spanish rather than
                    // taken from string resources.
                    UIElements.LoginTextField(
                        user,
                        onValueChange = { user = it },
                        label = "Correo electrónico",
                        R.drawable.ic_usuario_off,
                        R.drawable.ic_usuario_on,
                        Modifier.fillMaxWidth(),
                        GrayDark,
                        GrayDark,
                        GrayDark,
                        Black
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Works like the email field but stores into password. The icons are passed as
                    // painters here, while the email field takes drawable ids.
                    UIElements.CustomPasswordTextField(
                        password,
                        onValueChange = { password = it },
                        label = "Contraseña",
                        Modifier.fillMaxWidth(),
                        painterResource(R.drawable.ic_llave_off),
                        painterResource(R.drawable.ic_llave_on),
                        labelColor = GrayDark,
                        focusedBorderColor = GrayDark,
                        borderColor = GrayDark,
                        textColor = Black
                    )

                    Spacer(modifier = Modifier.height(40.dp))
                    // The click sends the current user and password, untrimmed, to the model. The
                    // last argument disables the button until both fields reach three characters.
                    UIElements.CustomPrimaryButton(Modifier.fillMaxWidth(),
                        onClick = { model.performLogin(user, password) },
                        text = "Entrar",
                        isButtonEnabled)

                    Spacer(Modifier.height(15.dp))
                    //TextView for Recover password redirection.
                    Text("¿Problemas para entrar?", modifier = Modifier
                        .align(Alignment.CenterHorizontally).noRippleClickable(onClick = { onRecoverPasswordClick() }), color = PrimaryColor, style = typography.bodyMedium)
                    // Pairs with the weighted spacer above the email field to centre the form.
                    Spacer(Modifier.weight(1f))

                }

            }
        }
    }

    //Fullscreen Loading whenever the Login Service is executing
    if(isLoading){
        // This Box is emitted after the Scaffold, so it draws on top of it. At 80% opaque white it
        // covers the form while the request runs. It disappears as soon as loadingState emits
        // false.
        Box(modifier = Modifier.background(White.copy(alpha = .8f)).fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            ShimmerLoading()
        }
    }

    //Handling of Login Success.
    if (loginState?.startsWith("Login Successful") == true){
        // This check runs during composition, not in an effect. Clearing the state first means the
        // next recomposition no longer sees the success prefix, so onLoginSuccess is not fired
        // again. A null loginState makes the comparison false and skips this block.
        model.clearLoginState()
        // Navigation is left to the caller once the success text has been consumed.
        onLoginSuccess()
    }
}

@Preview(showBackground = true,)
@Composable
fun LoginNotRememberedScreenPreview() {
    // Replaces the Hilt-provided LoginViewModel, which the preview cannot create.
    val mockViewModel = MockLoginViewModel()

    AppTheme()  {
        // The three empty lambdas stand for the recover-password, login-success and back
        // callbacks, in that order.
        LoginNotRememberedScreen(mockViewModel, {}, {}, {})
    }
}
