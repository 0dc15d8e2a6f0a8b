/*
 * Builds the entry page of the login feature and the navigation graph for account registration.
 * WelcomeScreen is a stateless page that hands its two button clicks straight to the caller's
 * callbacks. RegisterNavigation puts every registration screen into one NavHost, each under a
 * route string. All screens share one navController and the same registerViewModel instance, so
 * data entered on one step is still there on later steps. The login view model goes only to step5
 * and to the phone validation flow, and the preview renders WelcomeScreen with a mock model inside
 * AppTheme.
 */
package es.lorravio.momo.features.login.view.composables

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import es.lorravio.momo.R
import es.lorravio.momo.features.login.viewmodel.LoginViewModel
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.login.viewmodel.mock.MockLoginViewModel
import es.lorravio.momo.features.register.view.AccountRegistrationScreen
import es.lorravio.momo.features.register.view.CustomPDUSelector
import es.lorravio.momo.features.register.view.NoMemberSuccessScreen
import es.lorravio.momo.features.register.view.RegisterUserStep1
import es.lorravio.momo.features.register.view.RegisterUserStep2
import es.lorravio.momo.features.register.view.RegisterUserStep3
import es.lorravio.momo.features.register.view.RegisterUserStep4
import es.lorravio.momo.features.register.view.RegisterUserStep5
import es.lorravio.momo.features.register.view.RegisterUserStep6
import es.lorravio.momo.features.register.view.SignContractURLType
import es.lorravio.momo.features.register.view.SignContractView
import es.lorravio.momo.features.register.view.SuccessScreen
import es.lorravio.momo.features.register.view.VerifyIdentity
import es.lorravio.momo.features.register.view.VerifyIdentityProcess
import es.lorravio.momo.features.register.view.lucentum.RegisterLucentumMemberData
import es.lorravio.momo.features.register.view.lucentum.RegisterLucentumMembers
import es.lorravio.momo.features.register.view.lucentum.RegisterLucentumNoMemberData
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel
import es.lorravio.momo.features.validatephone.view.composables.PhoneValidationFlowScreen
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * Full-screen white column split in two: an upper block holding text and an image, and a bottom
 * block with the two buttons. The screen holds no state of its own; onAccessClick and
 * onCreateAccountClick are passed as-is to the buttons.
 */
@Composable
fun WelcomeScreen(
    model: ILoginViewModel = hiltViewModel<LoginViewModel>(),
    onAccessClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this block all the height the button block leaves over, so the buttons
        // stay pinned to the bottom and the text and image are centred in the space above them.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "¡Bienvenido/a!",
                color = Black,
                style = typographyAccent.headlineSmall.copy(fontWeight = FontWeight.Medium)
            )
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = "Para nosotros eres nuestra estrella\nprincipal.",
                color = Black,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The drawable is tinted with PrimaryColor and drawn at a fixed 270×367 dp. Its null
            // contentDescription makes accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.image_welcome_1),
                contentDescription = null,
                modifier = Modifier.size(270.dp, 367.dp),
                colorFilter = ColorFilter.tint(PrimaryColor)
            )
        }

        // The 20 dp padding applies on every side, so each fillMaxWidth button spans the screen
        // width minus 40 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UIElements.CustomTransparentButton(
                onClick = onAccessClick,
                text = "Acceder",
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            UIElements.CustomPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onCreateAccountClick,
                text = "Crear cuenta"
            )
        }
    }
}


/**
 * Holds the whole registration flow. Screens move between routes by passing these route strings to
 * navController.navigate, so renaming a route here also means changing every navigate call that
 * targets it. The finish callbacks call goToLogin to leave the flow, and onDismissClick is handed
 * to step1 and the Lucentum entry screens.
 */
@Composable
fun RegisterNavigation(
    navController: NavHostController,
    loginViewModel: LoginViewModel,
    onDismissClick: () -> Unit,
    goToLogin: () -> Unit,
    registerViewModel: RegisterViewModel
) {
    // Because "step1" is the start destination, the Lucentum routes and every later step can only
    // be reached through a navigate call.
    NavHost(
        navController = navController,
        startDestination = "step1"
    ) {
        composable("LucentumStep1") {
            RegisterLucentumMembers(
                navController = navController,
                onDismissClick = onDismissClick,
                registerViewModel = registerViewModel
            )
        }

        composable("LucentumMember") {
            RegisterLucentumMemberData(
                navController = navController,
                registerViewModel = registerViewModel
            )
        }

        composable("LucentumNoMember") {
            RegisterLucentumNoMemberData(
                navController = navController,
                registerViewModel = registerViewModel,
                onDismiss = onDismissClick
            )
        }

        // Pops every entry above the graph's start destination but keeps that destination itself
        // (inclusive = false), so step1 ends up on top.
        composable("LucentumNoMemberSuccess") {
            NoMemberSuccessScreen(onComplete = {
                navController.popBackStack(
                    destinationId = navController.graph.startDestinationId,
                    inclusive = false
                )
            })
        }

        composable("step1") {
            RegisterUserStep1(navController = navController, onDismissClick = onDismissClick, registerViewModel = registerViewModel)
        }

        composable("step2") {
            RegisterUserStep2(navController = navController, registerViewModel = registerViewModel)
        }

        composable("step3") {
            RegisterUserStep3(navController = navController, registerViewModel = registerViewModel)
        }

        composable("step4") {
            RegisterUserStep4(navController = navController, registerViewModel = registerViewModel)
        }
         // Declares three required string path segments. For example, "select/lk_paises/k/v" gives
         // selectorKey "lk_paises", elementKey "k" and value "v". The elvis fallbacks
         // ("lk_paises", "x", "x") apply only when the arguments bundle or a key is missing.
         composable(
            route = "select/{selectorKey}/{elementKey}/{value}",
            arguments = listOf(
                navArgument("selectorKey") { type = NavType.StringType },
                navArgument("elementKey") { type = NavType.StringType },
                navArgument("value") { type = NavType.StringType },
            )
        ) { backStackEntry ->
            val selectorKey = backStackEntry.arguments?.getString("selectorKey") ?: "lk_paises"
            val elementKey = backStackEntry.arguments?.getString("elementKey") ?: "x"
            val value = backStackEntry.arguments?.getString("value") ?: "x"
            CustomPDUSelector(
                navController = navController,
                selectorKey = selectorKey,
                elementKey = elementKey,
                value = value
            )
        }

        composable("step5") {
            // loginViewModel is passed as the third positional argument, after the named
            // registerViewModel.
            RegisterUserStep5(navController = navController, registerViewModel = registerViewModel, loginViewModel)
        }

        composable("step6") {
            RegisterUserStep6(navController = navController, registerViewModel = registerViewModel)
        }

        // Runs the phone validation flow with the shared loginViewModel. On completion, popUpTo
        // the start destination with inclusive = true clears the whole registration back stack,
        // step1 included, before VerifyIdentity is shown. After that, back no longer returns to
        // the form steps, and launchSingleTop stops a second VerifyIdentity from being stacked.
        // onDecline pushes a fresh step1 on top and pops nothing.
        composable("emailVerified") {
            val onCongratulationsNext = {
                navController.navigate("VerifyIdentity") {
                    popUpTo(navController.graph.startDestinationId) {
                        inclusive = true
                    }
                    launchSingleTop = true
                }
            }
            PhoneValidationFlowScreen(
                onComplete = onCongratulationsNext,
                onDecline = { navController.navigate("step1") },
                viewModel = loginViewModel
            )
        }

        composable("VerifyIdentity") {
            // Going to VerifyIdentityProcess pushes a new entry, so that screen's retry callback
            // can pop back to this one.
            val onAccept = { navController.navigate("VerifyIdentityProcess") }
            VerifyIdentity(onAccept, registerViewModel = registerViewModel)
        }

        composable("VerifyIdentityProcess") {
            val onVerifyIdentityNext: () -> Unit = {
                navController.navigate("CustomerRegistrationSuccess")
            }
            // Goes back one entry. On the usual path that is VerifyIdentity, where the user can
            // start the check again.
            val onFaceVerificationRetry: () -> Unit = {
                navController.popBackStack()
            }
            // Pushes step1 first and then calls goToLogin. If the caller keeps this NavHost alive,
            // the flow restarts at step1 when it is next shown.
            val onFinish: () -> Unit = {
                navController.navigate("step1")
                goToLogin()
            }
            VerifyIdentityProcess(onVerifyIdentityNext, onFaceVerificationRetry, onFinish, registerViewModel = registerViewModel)
        }

        // The three literal texts are passed positionally after the two callbacks.
        // onRegistrationNext pushes AccountSign, and the finish callback follows the same
        // step1-then-goToLogin order as the other finish handlers.
        composable("AccountRegistration") {
            val onRegistrationNext = { navController.navigate("AccountSign") }
            val onAccountRegistrationSuccessFinish: () -> Unit = {
                navController.navigate("step1")
                goToLogin()
            }
            AccountRegistrationScreen(
                onRegistrationNext,
                onAccountRegistrationSuccessFinish,
                "Alta de cuenta",
                "Vamos a abrir tu primera cuenta con nosotros",
                "¡Agárrate que despegamos!",
                registerViewModel = registerViewModel
            )
        }

        // Signs the new-account contract (SignContractURLType.NewAccount). The principal button
        // moves on to CustomerRegistrationSuccess. The transparent button pops one entry, which
        // goes back to AccountRegistration when the user arrived from there.
        composable("AccountSign") {
            val urlType = SignContractURLType.NewAccount
            val onPrincipalButton: () -> Unit = {
                navController.navigate("CustomerRegistrationSuccess")
            }
            val onTransparentButton: () -> Unit = {
                navController.popBackStack()
            }
            SignContractView(
                "",
                onPrincipalButton,
                onTransparentButton,
                urlType,
                registerViewModel = registerViewModel
            )
        }

        // Final screen of the flow. Its finish callback resets the graph to step1 and then hands
        // control to goToLogin, in the same order used by VerifyIdentityProcess and
        // AccountRegistration.
        composable("CustomerRegistrationSuccess") {
            val onCustomerRegistrationSuccessFinish = {
                navController.navigate("step1")
                goToLogin()
            }
            SuccessScreen(onCustomerRegistrationSuccessFinish)
        }
    }
}

/**
 * Builds MockLoginViewModel directly instead of going through hiltViewModel, so the preview needs
 * no Hilt setup. AppTheme supplies the theme, and the empty lambdas make both buttons do nothing.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun WelcomeScreenPreview() {
    val mockViewModel = MockLoginViewModel()
    AppTheme {
        WelcomeScreen(
            model = mockViewModel,
            onAccessClick = {},
            onCreateAccountClick = {}
        )
    }
}
