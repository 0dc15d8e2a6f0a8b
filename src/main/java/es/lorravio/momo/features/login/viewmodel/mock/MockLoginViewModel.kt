/*
 * Supplies fixed data for both ILoginViewModel and IPhoneValidationViewModel in one object, so a
 * single instance can be passed wherever either view model is expected, such as a UI preview or
 * test. Only loginState and loadingState keep state across reads, and performLogin is the one call
 * that changes anything, rewriting loginState. The other properties return hard-coded values built
 * fresh on every access.
 */
package es.lorravio.momo.features.login.viewmodel.mock

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.data.model.UserRemembered
import es.lorravio.momo.features.login.viewmodel.BiometricAuthState
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.validatephone.viewmodel.interfaces.IPhoneValidationViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockLoginViewModel : ILoginViewModel, IPhoneValidationViewModel {
    /**
     * Starts with a success message, so observers see a value before performLogin is ever called.
     */
    private val _loginState = MutableLiveData<String>("Mock Login Successful")
    override val loginState: LiveData<String>
        get() = _loginState

    /**
     * Nothing in this class changes it, so a screen bound to it never shows its loading state.
     */
    private val _loadingState = MutableStateFlow(false)
    override val loadingState: StateFlow<Boolean>
        get() = _loadingState
    override val noNetworkState: LiveData<Boolean>
        get() = TODO("Not yet implemented")
    override val genericErrorIcon: StateFlow<Int>
        get() = TODO("Not yet implemented")
    override val genericErrorTitle: StateFlow<String>
        get() = TODO("Not yet implemented")
    override val genericErrorMessage: StateFlow<String>
        get() = TODO("Not yet implemented")
    override val showGenericErrorModal: LiveData<Boolean>
        get() = TODO("Not yet implemented")
    override val OTPModalTitle: LiveData<String>
        get() = TODO("Not yet implemented")
    override val OTPModalDescriptionDetail: LiveData<String>
        get() = TODO("Not yet implemented")
    override val showOTPModal: LiveData<Boolean>
        get() = TODO("Not yet implemented")
    override val showOTPModalLoading: StateFlow<Boolean>
        get() = TODO("Not yet implemented")

    override fun onNoNetworkScreenDismiss() {
        TODO("Not yet implemented")
    }

    override fun onGenericErrorModalClose() {
        TODO("Not yet implemented")
    }

    override fun onGenericOTPModal(codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun isInvalidSCAError(error: Throwable): Boolean {
        TODO("Not yet implemented")
    }

    override fun onGenericOTPModalCanceled() {
        TODO("Not yet implemented")
    }

    /**
     * A new MutableLiveData is built on every read, so two observers get two separate instances;
     * since nothing writes to them, both hold this same sample user, with biometrics enabled and
     * an empty password.
     */
    override val userRemembered: LiveData<UserRemembered?>
        get() = MutableLiveData(
            UserRemembered(
                name = "NOMBRE EJEMPLO",
                userName = "usuario@correo.example",
                password = "",
                isBiometricEnabled = true
            )
        )
    /**
     * Together with isBiometricAvailable reporting Success, a screen sees biometrics offered but
     * no attempt in progress; each read again returns a new flow.
     */
    override val biometricAuthState: StateFlow<BiometricAuthState>
        get() = MutableStateFlow(value = BiometricAuthState.Idle)

    override val isBiometricAvailable: StateFlow<BiometricAuthResult>
        get() = MutableStateFlow(value = BiometricAuthResult.Success)

    /**
     * Stays false, so a screen waiting on isReady never sees it turn true.
     */
    override val isReady: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    /**
     * Replaces the initial message with one that includes the username, e.g. "Mock Login
     * Successful with demo" for username demo; the password is ignored.
     */
    override fun performLogin(username: String, password: String) {
        // Simulate login
        _loginState.value = "Mock Login Successful with $username"
    }

    override fun authenticateWithBiometric(activity: FragmentActivity) {
        TODO("Not yet implemented")
    }

    override fun performAuthenticatedBiometricLogin() {
        TODO("Not yet implemented")
    }

    override fun clearLoginState() {
        TODO("Not yet implemented")
    }

    override fun updateAcceptedTerms() {
        TODO("Not yet implemented")
    }

    override fun hasSeenNotificationPrompt(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setSeenNotificationPrompt() {
        TODO("Not yet implemented")
    }

    override fun registerFcmToken() {
        TODO("Not yet implemented")
    }

    override fun updateCurrentPhoneNumber(value: String) {
        TODO("Not yet implemented")
    }

    override fun notNeedIdentify(): Boolean {
        TODO("Not yet implemented")
    }

    override fun needNewAccount(): Boolean {
        TODO("Not yet implemented")
    }


    override val userPhoneValidated: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val userPhoneValidationCodeRequested: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    /**
     * A fixed number in a new flow on each read; with userPhoneValidated and
     * userPhoneValidationCodeRequested both false, the phone appears unverified and no code
     * appears to have been sent.
     */
    override val currentPhoneNumber: StateFlow<String>
        get() = MutableStateFlow(value = "+34000000000")

    override val phoneUpdateSuccess: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override fun editPhone(
        newPhone: String,
        codSca: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun requestPhoneVerificationCode() {
        TODO("Not yet implemented")
    }

    override fun confirmPhoneVerificationCode(verificationCode: String) {
        TODO("Not yet implemented")
    }

}
