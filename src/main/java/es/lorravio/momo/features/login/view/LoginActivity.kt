/*
 * Runs everything a user goes through before the home activity: splash, login for a remembered or
 * new user, sign-up, terms, notification permission, phone validation, identity verification and
 * opening a first account. A single nullable screen state decides which composable Content draws.
 * A list kept beside it acts as a back stack: forward steps push to it and back or decline
 * callbacks pop it. After login, routing reads the phone-validated flag, then notNeedIdentify,
 * then needNewAccount from the login view model. A deep link delivered through onNewIntent can
 * move the sign-up flow forward through the nav controller that Content stores.
 */
package es.lorravio.momo.features.login.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.WebViewScreen
import es.lorravio.momo.core.base.viewmodel.BaseViewModel
import es.lorravio.momo.features.home.view.HomeActivity
import es.lorravio.momo.features.login.view.composables.LoginNotRememberedScreen
import es.lorravio.momo.features.login.view.composables.LoginRememberedScreen
import es.lorravio.momo.features.login.view.composables.NotificationPermissionScreen
import es.lorravio.momo.features.login.view.composables.SplashScreen
import es.lorravio.momo.features.login.view.composables.TermsAndPolicyScreen
import es.lorravio.momo.features.login.view.composables.WelcomeScreen
import es.lorravio.momo.features.login.view.composables.RegisterNavigation
import es.lorravio.momo.features.login.viewmodel.LoginViewModel
import es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel
import es.lorravio.momo.features.register.view.AccountRegistrationScreen
import es.lorravio.momo.features.register.view.SignContractURLType
import es.lorravio.momo.features.register.view.SignContractView
import es.lorravio.momo.features.register.view.SuccessScreen
import es.lorravio.momo.features.register.view.VerifyIdentity
import es.lorravio.momo.features.register.view.VerifyIdentityProcess
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel
import es.lorravio.momo.features.validatephone.view.composables.PhoneValidationFlowScreen

/**
 * Screens are branches of one when over currentScreen rather than destinations of a navigation
 * graph. Only the sign-up branch uses navController.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Supplies readiness, the remembered user, the phone-validation state and the routing checks,
     * and is also what getViewModel returns.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private val recoverPasswordViewModel: RecoverPasswordViewModel by viewModels()
    /**
     * Assigned inside Content, so handleDeepLink relies on Content having composed at least once.
     */
    private lateinit var navController: NavHostController

    override fun getViewModel(): BaseViewModel = loginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // The compat splash has to be installed before super.onCreate. It is only installed on
        // Android 12 and later, so on older versions splashScreen stays null and no system splash
        // is held.
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        } else null
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.white)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The condition is polled while the system splash is up, so the splash stays until
            // isReady turns true. Content's LaunchedEffect, keyed on the same flow, then takes
            // over.
            splashScreen?.setKeepOnScreenCondition {
                !loginViewModel.isReady.value
            }
            // Removing the view at once ends the system splash with no exit animation, leaving the
            // Compose splash screen to follow it.
            splashScreen?.setOnExitAnimationListener { splashScreenView ->
                splashScreenView.remove()
            }
        }
        
        // Runs after the splash conditions are attached, and again on every onCreate, including a
        // recreated activity.
        loginViewModel.initialize()
    }

    /**
     * finish takes this activity out of the task, so going back from home does not return to
     * login.
     */
    private fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }



    // Estado con la pantalla en la que está el usuario
    private var currentScreen: LoginScreenState? by mutableStateOf(null)

    // Pasa el intent por el manejador de deep links
    override fun onNewIntent(intent: Intent) {
        // Only intents delivered to an already running activity reach the deep-link handler here.
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    // Manejador de deep links:
    private fun handleDeepLink(intent: Intent?) {
        // With no intent or no data URI the path is null, so the comparison below is false and
        // nothing happens.
        val data: Uri? = intent?.data
        // The path must match exactly. The link acts only while CreateAccount is showing, since
        // that branch is the one whose RegisterNavigation is driven by navController; on any other
        // screen it is ignored.
        if (data?.path == "/sefide/app/volver" && currentScreen == LoginScreenState.CreateAccount) {
             navController.navigate("emailVerified")
        }
    }

    /**
     * Draws the screen chosen by currentScreen and defines the routing helpers and callbacks that
     * change it. The local functions are rebuilt on each recomposition and read the collected
     * states when they are called.
     */
    @Composable
    override fun Content() {
        // rememberNavController returns the same controller across recompositions, so reassigning
        // the field keeps it pointing at the one RegisterNavigation receives.
        navController = rememberNavController()
        // Starts false, so the LaunchedEffect below does nothing until the view model reports
        // ready.
        val isReady by loginViewModel.isReady.collectAsState(initial = false)
        val userRemembered by loginViewModel.userRemembered.observeAsState()
        // Back stack of screens. remember keeps it across recompositions but not across activity
        // recreation. Forward steps push a screen and set currentScreen to that same value, so
        // popping and then reading lastOrNull gives the screen to return to.
        val navigationStack = remember { mutableStateListOf<LoginScreenState>() }
        val userPhoneIsValidated  by loginViewModel.userPhoneValidated.collectAsState(initial = false)
        // One register view model instance is shared by five screens: RegisterNavigation,
        // AccountRegistrationScreen, SignContractView, VerifyIdentity and VerifyIdentityProcess,
        // so they all work on the same state.
        val registerViewModel: RegisterViewModel = hiltViewModel()
        // Every branch that finds the phone validated routes on alike, as the launcher callback
        // below does: identity check, then first-account creation, then home.
        fun routeAfterPhoneValidated() {
            // If notNeedIdentify returns false, identity must be verified first, and
            // needNewAccount is only consulted once that check passes. For example,
            // notNeedIdentify true with needNewAccount false goes straight to home.
            if (!loginViewModel.notNeedIdentify()) {
                navigationStack.add(LoginScreenState.VerifyIdentity)
                currentScreen = LoginScreenState.VerifyIdentity
            } else if (loginViewModel.needNewAccount()) {
                navigationStack.add(LoginScreenState.CreateFirstAccount)
                currentScreen = LoginScreenState.CreateFirstAccount
            } else {
                navigateToHome()
            }
        }
        // Called after terms acceptance and from the notification prompt. An unvalidated phone
        // always leads to ValidatePhone first, and its completion runs the same identity and
        // account checks.
        fun routeAfterLogin() {
            if (userPhoneIsValidated) {
                routeAfterPhoneValidated()
            } else {
                navigationStack.add(LoginScreenState.ValidatePhone)
                currentScreen = LoginScreenState.ValidatePhone
            }
        }
        // The permission result routes the same way whether granted or denied: an unvalidated
        // phone goes to ValidatePhone, otherwise on to the identity check, the first account or
        // home. A denial therefore never stops the flow.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                if (isGranted) {
                    if (userPhoneIsValidated) {
                        if (loginViewModel.notNeedIdentify()){
                            if (loginViewModel.needNewAccount()){
                                navigationStack.add(LoginScreenState.CreateFirstAccount)
                                currentScreen = LoginScreenState.CreateFirstAccount
                            }else{
                                navigateToHome()
                            }
                        }else{
                            navigationStack.add(LoginScreenState.VerifyIdentity)
                            currentScreen = LoginScreenState.VerifyIdentity
                        }
                    }else {
                        navigationStack.add(LoginScreenState.ValidatePhone)
                        currentScreen = LoginScreenState.ValidatePhone
                    }
                }else{
                    if (userPhoneIsValidated) {
                        if (loginViewModel.notNeedIdentify()){
                            if (loginViewModel.needNewAccount()){
                                navigationStack.add(LoginScreenState.CreateFirstAccount)
                                currentScreen = LoginScreenState.CreateFirstAccount
                            }else{
                                navigateToHome()
                            }
                        }else {
                            navigationStack.add(LoginScreenState.VerifyIdentity)
                            currentScreen = LoginScreenState.VerifyIdentity
                        }
                    }else {
                        navigationStack.add(LoginScreenState.ValidatePhone)
                        currentScreen = LoginScreenState.ValidatePhone
                    }
                }
            }
        )

        // The notification prompt comes once, before the system request; after it has been seen the
        // system request is made straight away.
        fun askNotificationPermission() {
            // When the system dialog is launched, its answer arrives in the launcher callback
            // above rather than here. Otherwise the pushed prompt screen's own buttons continue
            // the flow.
            if (loginViewModel.hasSeenNotificationPrompt()) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                navigationStack.add(LoginScreenState.NotificationsPrompt)
                currentScreen = LoginScreenState.NotificationsPrompt
            }
        }

        // Rastrea si la splash se completó
        var splashShown by remember { mutableStateOf(false) }
        
        // Keyed only on isReady, so the effect reruns when readiness changes but not when
        // splashShown flips. The move from splash to the first screen is therefore done by
        // onSplashComplete, not by this effect. userRemembered is read as it stands when the
        // effect runs.
        LaunchedEffect(isReady) {
            when {
                // Para Android 12+: mostrar la splash si aún no se mostró
                isReady && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !splashShown -> {
                    navigationStack.clear()
                    navigationStack.add(LoginScreenState.Splash)
                    currentScreen = LoginScreenState.Splash
                }
                // Una vez que la splash se completó o para Android < 12, mostrar la pantalla correspondiente
                isReady && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || splashShown) -> {
                    // A non-null remembered user selects the remembered login. With none, Welcome
                    // is shown.
                    val firstScreen = when {
                        userRemembered != null -> LoginScreenState.Remembered
                        else -> LoginScreenState.Welcome
                    }
                    navigationStack.clear()
                    navigationStack.add(firstScreen)
                    currentScreen = firstScreen
                }
            }
        }

        // Null draws nothing, for example before readiness or after a back step empties the stack.
        when (currentScreen) {
            is LoginScreenState.Splash -> {
                // Reached only on Android 12 and later, after the system splash. Clearing the
                // stack on completion means back can never return to the splash.
                SplashScreen(
                    onSplashComplete = {
                        // Marca la splash como completada y luego navega a la siguiente pantalla
                        splashShown = true
                        val firstScreen = when {
                            userRemembered != null -> LoginScreenState.Remembered
                            else -> LoginScreenState.Welcome
                        }
                        navigationStack.clear()
                        navigationStack.add(firstScreen)
                        currentScreen = firstScreen
                    }
                )
            }
            is LoginScreenState.Remembered -> {
                // On "not you" Welcome is pushed above this screen, so back from it comes here
                // again.
                LoginRememberedScreen(
                    model = loginViewModel,
                    activity = this,
                    onNotYouClick = {
                        navigationStack.add(LoginScreenState.Welcome)
                        currentScreen = LoginScreenState.Welcome
                   },
                    onRecoverPasswordClick = {
                        navigationStack.add(LoginScreenState.RecoverPassword)
                        currentScreen = LoginScreenState.RecoverPassword
                    },
                    onLoginSuccess = {
                        userRemembered?.let { userRemembered ->
                            if (userRemembered.hasAcceptedTerms) {
                                // POST_NOTIFICATIONS is a runtime permission only from Android 13,
                                // so older versions go straight to the phone check. On 13 and
                                // later, if the permission is missing, askNotificationPermission
                                // runs and routing resumes from its result.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // The constant is the when subject and the check result is the
                                    // branch value. The first branch therefore runs exactly when
                                    // checkSelfPermission returns PERMISSION_GRANTED.
                                    when (PackageManager.PERMISSION_GRANTED) {
                                        ContextCompat.checkSelfPermission(
                                            this,
                                            Manifest.permission.POST_NOTIFICATIONS
                                        ) -> {
                                            // Example: permission granted and phone not validated
                                            // pushes ValidatePhone on top of Remembered, so
                                            // declining there returns to this screen.
                                            if (userPhoneIsValidated) {
                                                routeAfterPhoneValidated()
                                            }else {
                                                navigationStack.add(LoginScreenState.ValidatePhone)
                                                currentScreen = LoginScreenState.ValidatePhone
                                            }
                                        }
                                        else -> {
                                            askNotificationPermission()
                                        }
                                    }
                                }else{
                                    if (userPhoneIsValidated) {
                                        routeAfterPhoneValidated()
                                    }else {
                                        navigationStack.add(LoginScreenState.ValidatePhone)
                                        currentScreen = LoginScreenState.ValidatePhone
                                    }
                                }
                            } else {
                                // Terms not yet accepted: the terms screen does the permission and
                                // phone routing after acceptance, through routeAfterLogin.
                                navigationStack.add(LoginScreenState.TermsAndPolicy)
                                currentScreen = LoginScreenState.TermsAndPolicy
                            }
                        } ?: run {
                                // If userRemembered is null when login succeeds, the user is
                                // treated like one who has not accepted the terms.
                                navigationStack.add(LoginScreenState.TermsAndPolicy)
                                currentScreen = LoginScreenState.TermsAndPolicy
                        }
                    }
                )
            }

            is LoginScreenState.NotRemembered -> {
                // Routes after success exactly like the remembered login. Back pops this screen:
                // for example [Welcome, NotRemembered] becomes [Welcome] and Welcome shows again.
                LoginNotRememberedScreen(
                    model = loginViewModel,
                    onRecoverPasswordClick = {
                        navigationStack.add(LoginScreenState.RecoverPassword)
                        currentScreen = LoginScreenState.RecoverPassword
                    },
                    onLoginSuccess = {
                        userRemembered?.let { userRemembered ->
                            if (userRemembered.hasAcceptedTerms) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    when (PackageManager.PERMISSION_GRANTED) {
                                        ContextCompat.checkSelfPermission(
                                            this,
                                            Manifest.permission.POST_NOTIFICATIONS
                                        ) -> {
                                            if (userPhoneIsValidated) {
                                                routeAfterPhoneValidated()
                                            }else {
                                                navigationStack.add(LoginScreenState.ValidatePhone)
                                                currentScreen = LoginScreenState.ValidatePhone
                                            }
                                        }

                                        else -> {
                                            askNotificationPermission()
                                        }
                                    }
                                }else{
                                    if (userPhoneIsValidated) {
                                        routeAfterPhoneValidated()
                                    }else {
                                        navigationStack.add(LoginScreenState.ValidatePhone)
                                        currentScreen = LoginScreenState.ValidatePhone
                                    }
                                }
                            } else {
                                navigationStack.add(LoginScreenState.TermsAndPolicy)
                                currentScreen = LoginScreenState.TermsAndPolicy
                            }
                        } ?: run {
                            navigationStack.add(LoginScreenState.TermsAndPolicy)
                            currentScreen = LoginScreenState.TermsAndPolicy
                        }
                    },
                    onBackPressed = {
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            // If the pop empties the stack, lastOrNull gives null and nothing is
                            // drawn.
                            currentScreen = navigationStack.lastOrNull()
                        }
                    }
                )
            }
            is LoginScreenState.Welcome -> {
                // Both buttons push onto Welcome, so back from sign-in or from sign-up comes back
                // here.
                WelcomeScreen(
                    model = loginViewModel,
                    onAccessClick = {
                        navigationStack.add(LoginScreenState.NotRemembered)
                        currentScreen = LoginScreenState.NotRemembered
                    },
                    onCreateAccountClick = {
                        navigationStack.add(LoginScreenState.CreateAccount)
                        currentScreen = LoginScreenState.CreateAccount
                    }
                )
            }

            is LoginScreenState.CreateAccount -> {
                // Sign-up runs its own navigation inside this branch through navController, the
                // same controller the email-verified deep link drives.
                RegisterNavigation(
                    navController = navController,
                    loginViewModel = loginViewModel,
                    onDismissClick = {
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            // Dismissing pops CreateAccount, so for example [Welcome,
                            // CreateAccount] returns to Welcome.
                            currentScreen = navigationStack.lastOrNull()
                        }
                    },
                    goToLogin = {
                        loginViewModel.clearLoginState()
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            // Replaces the top entry instead of pushing, after clearing the login
                            // state. [Welcome, CreateAccount] becomes [Welcome, NotRemembered], so
                            // back from login returns to Welcome, not to sign-up.
                            navigationStack.add(LoginScreenState.NotRemembered)
                            currentScreen = LoginScreenState.NotRemembered
                        }
                    },
                    registerViewModel
                )
            }
            is LoginScreenState.CreateFirstAccount -> {
                // Opens the first account after login. Closing goes straight to home, while
                // completing pushes the contract-signing step.
                AccountRegistrationScreen(
                    onComplete = {
                        navigationStack.add(LoginScreenState.CreateFirstAccountSign)
                        currentScreen = LoginScreenState.CreateFirstAccountSign
                    },
                    onClose = {
                        navigateToHome()
                    },
                    title = "Alta de cuenta",
                    firstDescription = "Vamos a abrir tu primera cuenta con nosotros",
                    secondDescription = "¡Agárrate que despegamos!",
                    registerViewModel = registerViewModel
                )
            }
            is LoginScreenState.CreateFirstAccountSign -> {
                // Completing pushes the success screen. Declining pops back to CreateFirstAccount,
                // which pushed this step.
                SignContractView(
                    url = "",
                    onComplete = {
                        navigationStack.add(LoginScreenState.VerifyIdentitySuccess)
                        currentScreen = LoginScreenState.VerifyIdentitySuccess
                    },
                    onDecline = {
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            currentScreen = navigationStack.lastOrNull()
                        }
                    },
                    type = SignContractURLType.NewAccount,
                    registerViewModel = registerViewModel
                )
            }
            is LoginScreenState.VerifyIdentitySuccess -> {
                // Pops the success screen and leaves for home. If the stack was already empty,
                // nothing happens.
                SuccessScreen(
                    onComplete = {
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            navigateToHome()
                        }
                    }
                )
            }
            is LoginScreenState.VerifyIdentity ->{
                // Completing pushes the verification process screen. The shared register view
                // model carries the data between the two steps.
                VerifyIdentity(
                    onComplete = {
                        navigationStack.add(LoginScreenState.VerifyIdentityProcess)
                        currentScreen = LoginScreenState.VerifyIdentityProcess

                    },
                    registerViewModel = registerViewModel
                )
            }
            is LoginScreenState.ValidatePhone ->{
                // Completion repeats routeAfterPhoneValidated's checks inline. Declining pops back
                // to whichever screen pushed ValidatePhone, such as Remembered or TermsAndPolicy.
                // The login view model is passed for both view-model parameters.
                PhoneValidationFlowScreen(
                    false,
                    onComplete = {
                        if (loginViewModel.notNeedIdentify()){
                            if (loginViewModel.needNewAccount()){
                                navigationStack.add(LoginScreenState.CreateFirstAccount)
                                currentScreen = LoginScreenState.CreateFirstAccount
                            }else{
                                navigateToHome()
                            }
                        }else{
                            navigationStack.add(LoginScreenState.VerifyIdentity)
                            currentScreen = LoginScreenState.VerifyIdentity
                        }
                    },
                    onDecline = {
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            currentScreen = navigationStack.lastOrNull()
                        }
                    },
                    viewModel = loginViewModel,
                    loginViewModel = loginViewModel
                )
            }
            is LoginScreenState.VerifyIdentityProcess ->{
                // If a new account is needed, completion goes to CreateFirstAccount; otherwise it
                // goes to the success screen, which leads home. onClose clears login state and
                // swaps the top entry for Remembered, so [Remembered, ValidatePhone,
                // VerifyIdentity, VerifyIdentityProcess] becomes [Remembered, ValidatePhone,
                // VerifyIdentity, Remembered].
                VerifyIdentityProcess(
                    onComplete = {
                        if (loginViewModel.needNewAccount()){
                            navigationStack.add(LoginScreenState.CreateFirstAccount)
                            currentScreen = LoginScreenState.CreateFirstAccount
                        }else{
                            navigationStack.add(LoginScreenState.VerifyIdentitySuccess)
                            currentScreen = LoginScreenState.VerifyIdentitySuccess
                        }
                    },
                    onDecline = {
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            currentScreen = navigationStack.lastOrNull()
                        }
                    },
                    onClose = {
                        loginViewModel.clearLoginState()
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            navigationStack.add(LoginScreenState.Remembered)
                            currentScreen = LoginScreenState.Remembered
                        }
                    },
                    registerViewModel
                )
            }
            is LoginScreenState.RecoverPassword -> {
                // Password recovery in a web view. Back pops it and returns to whichever login
                // screen pushed it.
                WebViewScreen(
                    title = "Recuperar contraseña",
                    onBackClick = {
                        val lastScreen = navigationStack.removeLastOrNull()
                        if (lastScreen != null) {
                            currentScreen = navigationStack.lastOrNull()
                        }
                    },
                    "https://www.wallet-app.example/clientes/#/recuperar-clave"
                )
            }



            is LoginScreenState.TermsAndPolicy -> {
                // Acceptance is recorded in the view model before routing. On Android 13 and later
                // a missing notification permission is asked for first; otherwise routeAfterLogin
                // continues at once.
                TermsAndPolicyScreen(
                    onAcceptClicked = {
                        loginViewModel.updateAcceptedTerms()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            when (PackageManager.PERMISSION_GRANTED) {
                                ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) -> {
                                    routeAfterLogin()
                                }
                                else -> {
                                    askNotificationPermission()
                                }
                            }
                        }else{
                            routeAfterLogin()
                        }
                    }
                )
            }

            is LoginScreenState.NotificationsPrompt -> {
                // Accept and decline continue the same way through routeAfterLogin. The prompt
                // screen also receives the login view model.
                NotificationPermissionScreen(
                    onAccept = { routeAfterLogin() },
                    onDecline = {
                        routeAfterLogin()

                    },
                    loginViewModel
                )
            }



            null -> {}
        }
    }
}
