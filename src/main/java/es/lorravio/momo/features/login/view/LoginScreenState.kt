/*
 * Lists the screens of the login and onboarding flow as singleton states, so callers can pick the
 * screen to show with an exhaustive when.
 */
package es.lorravio.momo.features.login.view

/**
 * Because the class is sealed, a when over it with no else branch must cover all fourteen objects.
 */
sealed class LoginScreenState {
    object CreateAccount : LoginScreenState()
    object CreateFirstAccount : LoginScreenState()
    object CreateFirstAccountSign : LoginScreenState()
    object NotRemembered : LoginScreenState()
    object NotificationsPrompt : LoginScreenState()
    object RecoverPassword : LoginScreenState()
    object Remembered : LoginScreenState()
    object Splash : LoginScreenState()
    object TermsAndPolicy : LoginScreenState()
    object ValidatePhone : LoginScreenState()
    object VerifyIdentity : LoginScreenState()
    object VerifyIdentityProcess : LoginScreenState()
    object VerifyIdentitySuccess : LoginScreenState()
    object Welcome : LoginScreenState()
}
