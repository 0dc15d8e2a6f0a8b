/*
 * Defines the contract a login screen drives: it calls performLogin or the biometric methods and
 * observes loginState, loadingState and the biometric flows for results, while userRemembered
 * supplies a stored user to prefill. Steps after sign-in, such as accepting terms, the
 * notification prompt and push token registration, are exposed as separate calls.
 */
package es.lorravio.momo.features.login.viewmodel.interfaces

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.data.model.UserRemembered
import es.lorravio.momo.features.login.viewmodel.BiometricAuthState

import kotlinx.coroutines.flow.StateFlow

interface ILoginViewModel {
    val loginState: LiveData<String>
    val loadingState: StateFlow<Boolean>
    val userRemembered: LiveData<UserRemembered?>

    val biometricAuthState: StateFlow<BiometricAuthState>
    val isBiometricAvailable: StateFlow<BiometricAuthResult>
    val isReady: StateFlow<Boolean>

    fun performLogin(username: String, password: String)

    fun authenticateWithBiometric(activity: FragmentActivity)

    fun performAuthenticatedBiometricLogin()

    fun clearLoginState()

    fun updateAcceptedTerms()

    fun hasSeenNotificationPrompt(): Boolean

    fun setSeenNotificationPrompt()

    fun registerFcmToken()

    fun updateCurrentPhoneNumber(value: String)

    fun notNeedIdentify(): Boolean
    fun needNewAccount(): Boolean
}
