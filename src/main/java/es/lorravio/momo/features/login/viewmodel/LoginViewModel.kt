/*
 * Drives the login screen and mobile-phone validation: password or biometric login, loading the
 * customer profile, remembering the device user, and verifying or changing the phone with an SCA
 * code. Each result is published through a private mutable LiveData or StateFlow that the UI reads
 * through a read-only view. Remote calls go through makeApiCall from BaseViewModel, and their
 * results are written into the shared Session and DeviceRepository. initialize should run first,
 * because it fills the remembered user that performLogin and biometric login read, and it sets
 * isReady only after that.
 */
package es.lorravio.momo.features.login.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.BaseViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.model.SessionToken
import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.UserRemembered
import es.lorravio.momo.data.model.isValid
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.data.usecase.AuthenticateBiometricUseCase
import es.lorravio.momo.data.usecase.CheckBiometricUseCase
import es.lorravio.momo.data.usecase.ConfirmPhoneVerificationCodeUseCase
import es.lorravio.momo.data.usecase.GetCustomerUseCase
import es.lorravio.momo.data.usecase.LoginUseCase
import es.lorravio.momo.data.usecase.ModifyCustomerUseCase
import es.lorravio.momo.data.usecase.RegisterFCMTokenDeviceUseCase
import es.lorravio.momo.data.usecase.RequestPhoneVerificationCodeUseCase
import es.lorravio.momo.features.login.viewmodel.interfaces.ILoginViewModel
import es.lorravio.momo.features.validatephone.viewmodel.interfaces.IPhoneValidationViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implements both the login and phone-validation contracts, so phone screens and the login screen
 * share this one state holder and the same Session.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val customerUseCase: GetCustomerUseCase,
    private val deviceRepository: DeviceRepository,
    private val checkBiometricUseCase: CheckBiometricUseCase,
    private val authenticateBiometricUseCase: AuthenticateBiometricUseCase,
    private val registerFCMTokenDeviceUseCase: RegisterFCMTokenDeviceUseCase,
    private val requestPhoneVerificationCodeUseCase: RequestPhoneVerificationCodeUseCase,
    private val confirmPhoneVerificationCodeUseCase: ConfirmPhoneVerificationCodeUseCase,
    private val modifyCustomerUseCase: ModifyCustomerUseCase,
    session: Session,
) : BaseViewModel(session), ILoginViewModel, IPhoneValidationViewModel {

    /**
     * Carries a text outcome: "Login Successful..." after login, terms acceptance or phone
     * confirmation, "Login Failed: " plus the error message, or an empty string after
     * clearLoginState.
     */
    private val _loginState = MutableLiveData<String>()
    override val loginState: LiveData<String> get() = _loginState

    /**
     * Stays false until initialize has stored both the biometric check and the remembered user.
     */
    private val _isReady = MutableStateFlow(false)
    override val isReady: StateFlow<Boolean> = _isReady


    /**
     * Null until initialize finds a valid remembered user, and reset to null when a different user
     * logs in.
     */
    private val _userRemembered = MutableLiveData<UserRemembered?>(null)
    override val userRemembered: LiveData<UserRemembered?> get() = _userRemembered

    private val _biometricAuthState =
        MutableStateFlow<BiometricAuthState>(BiometricAuthState.Idle)
    override val biometricAuthState: StateFlow<BiometricAuthState> = _biometricAuthState

    /**
     * Starts as BiometricAvailable and is replaced by the real check result in initialize.
     */
    private val _isBiometricAvailable = MutableStateFlow<BiometricAuthResult>(BiometricAuthResult.BiometricAvailable)
    override val isBiometricAvailable: StateFlow<BiometricAuthResult> = _isBiometricAvailable

    /**
     * Set from the customer's telefonoMovilVerificado flag at login, and set to true after a
     * successful code confirmation.
     */
    private val _userPhoneValidated = MutableStateFlow(false)
    override val userPhoneValidated: StateFlow<Boolean> get() = _userPhoneValidated

    private val _userPhoneValidationCodeRequested = MutableStateFlow(false)
    override val userPhoneValidationCodeRequested: StateFlow<Boolean> get() = _userPhoneValidationCodeRequested

    private val _currentPhoneNumber = MutableStateFlow("")
    override val currentPhoneNumber: StateFlow<String>
        get() = _currentPhoneNumber

    override fun updateCurrentPhoneNumber(value: String){
        _currentPhoneNumber.value = value
    }

    private val _phoneUpdateSuccess = MutableStateFlow(false)
    override val phoneUpdateSuccess: StateFlow<Boolean>
        get() = _phoneUpdateSuccess

    /**
     * Holds the number awaiting an SCA-confirmed update, so onGenericOTPModal can resend it
     * together with the code the user entered.
     */
    var editingPhone: String = ""
    override fun editPhone(newPhone: String, codSca: String?) {

        // A non-empty codSca means this is the retry after the OTP modal, so only the OTP spinner
        // is used.
        if (!codSca.isNullOrEmpty()) {
            // Con código SCA se usa el loading del OTP en lugar del loading general
            setOTPLoading(true)
        }

        editingPhone = newPhone
        // The first call has no SCA code and asks for OTP. The second call carries the code
        // entered in the modal.
        makeApiCall(
            apiCall = { modifyCustomerUseCase.execute(editingPhone,
                ProfileOperationType.UPDATE_PHONE, codSca) },
            onSuccess = {
                editingPhone = "" //Ya no se usa, reseteamos.
                session.setCustomerData(it)
                _currentPhoneNumber.value = it.datos.telefonoMovil ?: ""
                if (!codSca.isNullOrEmpty()) {
                    setOTPLoading(false)
                }
            },
            onError = {
                editProfileError(it)
                if (!codSca.isNullOrEmpty()) {
                    setOTPLoading(false)
                }
            },
            showLoading = codSca.isNullOrEmpty(), // No mostramos el loading cuando trabajamos con OTP
            showError = true,
            requireOTP = true,
        )
    }

    /**
     * An invalid SCA code keeps editingPhone and the OTP modal, so the user can retry the same
     * number. Any other error drops the pending number and closes the modal.
     */
    private fun editProfileError(error: Throwable) {
        if (isInvalidSCAError(error)) {
            _genericErrorTitle.value = "Código de SCA inválido"
            _genericErrorIcon.value = R.drawable.ic_pin_off
            _showGenericErrorModal.value = true
        } else {
            editingPhone = ""
            _showOTPModal.value = false
            _genericErrorIcon.value = R.drawable.ic_espera_off
            _showGenericErrorModal.value = true
        }
    }



    /**
     * On success it only raises the requested flag. Failures are logged here and shown through
     * showError.
     */
    override fun requestPhoneVerificationCode(){
        makeApiCall(
            apiCall = { requestPhoneVerificationCodeUseCase() },
            onSuccess = {
                _userPhoneValidationCodeRequested.value = true
            },
            onError = {
                logError("Error requesting phone verification code")
            },
            showLoading = true,
            showError = true
        )


    }

    /**
     * Patches the held customer record in place and sets it again so that Session observers see
     * the change. If no customer data is held, the patch is skipped and null is passed on.
     */
    override fun confirmPhoneVerificationCode(verificationCode: String){
        makeApiCall(
            apiCall = { confirmPhoneVerificationCodeUseCase(verificationCode) },
            onSuccess = {
                _userPhoneValidated.value = true
                session.customerData.value?.datos?.telefonoMovilVerificado = "S"
                session.setCustomerData(session.customerData.value)
                _loginState.value = "Login Successful: Phone Verified"
            },
            onError = {
                logError("Error validating phone")
            },
            showLoading = true,
            showError = true
        )
    }

    /**
     * Repeats the pending phone edit with the code from the modal before the base class handles
     * the modal.
     */
    override fun onGenericOTPModal(codSca: String?) {
        editPhone(editingPhone, codSca)
        super.onGenericOTPModal(codSca)
    }

    /**
     * The order matters: isReady turns true last, so anything that waits on it sees the biometric
     * result and the remembered user already set.
     */
    fun initialize() {
        viewModelScope.launch {
            val biometrics = checkBiometricUseCase()
            _isBiometricAvailable.value = biometrics
            val userRemembered = deviceRepository.getUserRemembered()

            // A user that isValid rejects is not published. Null is published instead.
            if (userRemembered.isValid()) {
                _userRemembered.value = userRemembered
            } else {
                _userRemembered.value = null
            }
            _isReady.value = true
        }
    }

    override fun clearLoginState(){
        _loginState.value = ""
    }

    /**
     * The success state is set only after the repository update has returned.
     */
    override fun updateAcceptedTerms(){
        viewModelScope.launch {
            deviceRepository.updateAcceptedTermsAndPolicy()
            _loginState.value = "Login Successful:"
        }
    }

    override fun hasSeenNotificationPrompt(): Boolean{
        return deviceRepository.getHasSeenNotificationPrompt()
    }

    override fun setSeenNotificationPrompt(){
        deviceRepository.setHasSeenNotificationPrompt()
    }

    /**
     * A null token is logged. An empty token is skipped without a log. Registration errors are
     * logged but never shown.
     */
    override fun registerFcmToken(){
        viewModelScope.launch {
            val token = session.getFcmToken()
            if (token != null) {
                if (token.isNotEmpty()) {
                    makeApiCall(
                        apiCall = {registerFCMTokenDeviceUseCase (token)},
                        onSuccess = {
                                    log("FCM Token registered successfully")
                        },
                        onError = {
                                  logError("Error registering FCM Token")
                        },
                        showLoading = false,
                        showError = false
                    )
                }
            } else {
                log("FCM Token is null")
            }
        }
    }

    /**
     * Runs in two stages: the token call, then the customer data call nested in its success
     * handler. The outer call has showLoading set to false, so loading is turned on here by hand
     * and turned off on each of the three exits: login failure, customer success and customer
     * failure.
     */
    override fun performLogin(username: String, password: String) {
        viewModelScope.launch {
            setLoading(true)
            makeApiCall(
                apiCall = { loginUseCase.execute(username, password) },
                onSuccess = { loginResponse ->
                    // Guardar el token en la sesión
                    val token = SessionToken(
                        access_token = loginResponse.accessToken,
                        refresh_token = loginResponse.refreshToken,
                        exp = loginResponse.expiration
                    )
                    session.updateSessionToken(token)
                    log("TOKEN : ${session.getSessionToken()?.accessToken?.let { "****" }}")
                    session.setUserId(username)

                    // Realizar la segunda llamada para obtener los datos
                    makeApiCall(
                        apiCall = { customerUseCase.execute() },
                        onSuccess = { customerData ->
                            // Caso particular: Si hay un (biometric) remembered user con otro ID

                            val storedUser = _userRemembered.value
                            log("Remembered User: ${storedUser?.userName}")
                            var acceptedTerms = storedUser?.hasAcceptedTerms ?: false
                            log("Accepted Terms: $acceptedTerms")
                            var biometricEnabled: Boolean? = storedUser?.isBiometricEnabled

                            if (storedUser != null && storedUser.userName != username) {
                                // Another account was remembered on this device, so its stored
                                // data is wiped and its terms and biometric choices are not
                                // carried over. For example, if the remembered user is userA and
                                // userB logs in, userB is saved with acceptedTerms false and
                                // biometrics off.
                                log("Clearing user data as is different user")
                                deviceRepository.clearUserData()
                                _userRemembered.value = null
                                acceptedTerms = false
                                biometricEnabled = false
                            }

                            session.setCustomerData(customerData)
                            // Registration sets the same id: the card and account flows send it as idClienteSefide.
                            session.setUserId(customerData.datos.idClienteSefide)
                            deviceRepository.saveUserRemembered(
                                customerData.datos.nombre ?: "",
                                username,
                                password,
                                biometricEnabled ?: false,
                                acceptedTermsAndPolicy = acceptedTerms
                            )

                            registerFcmToken()

                            val phoneValidated = customerData.datos.telefonoMovilVerificado == "S"
                            _userPhoneValidated.value = phoneValidated
                            _currentPhoneNumber.value = customerData.datos.telefonoMovil ?: ""
                            _loginState.value =
                                "Login Successful: ${loginResponse.accessToken} and Customer Data Loaded and Phone Verified: $phoneValidated"

                            setLoading(false)
                        },
                        onError = { error ->
                            // Si falla la segunda llamada, aún consideramos el login exitoso
                            // pero logueamos el error de la segunda llamada
                            log("Error loading customer data: ${error.message}")
                            registerFcmToken()

                            _loginState.value =
                                "Login Successful: ${loginResponse.accessToken} but failed to load customer data"

                            setLoading(false)
                        }
                    )
                },
                onError = { error ->
                    _loginState.value = "Login Failed: ${error.message}"
                    setLoading(false)
                },
                showError = true,
                genericError = "Error de autenticación",
                genericIcon = R.drawable.ic_llave_on,
                showLoading = false
            )
        }
    }

    /**
     * True only when the held customer's document situation is exactly "VE". With no customer
     * loaded it returns false.
     */
    override fun notNeedIdentify(): Boolean {
        val customer = session.customerData.value
        return (customer?.datos?.situacionDocumentoOficial == "VE")
    }

    override fun needNewAccount(): Boolean {
        val customer = session.customerData.value

        // A missing or non-numeric KYC level counts as 0. For example, "2" with no idWallet gives
        // true, while "1" or "abc" gives false, and any idWallet gives false.
        return (customer?.datos?.nivelKYC?.toIntOrNull() ?: 0) >= 2
                && (customer?.datos?.idWallet == null)
    }

    /**
     * Any result other than Success, such as a cancel, ends in Failure with a fixed message.
     */
    override fun authenticateWithBiometric(activity: FragmentActivity) {
        viewModelScope.launch {
            _biometricAuthState.value = BiometricAuthState.Loading
            val result = authenticateBiometricUseCase(activity)
            if (result == BiometricAuthResult.Success) {
                _biometricAuthState.value = BiometricAuthState.Success
                // performLogin starts its own coroutine and returns at once, so the state drops
                // back to Idle while the login is still running.
                performAuthenticatedBiometricLogin()
                resetAuthState()
            } else {
                _biometricAuthState.value = BiometricAuthState.Failure("Autenticación fallida")
            }
        }
    }

    /**
     * Does nothing if no user is remembered or the remembered user has no password. Otherwise it
     * logs in with the stored credentials.
     */
    override fun performAuthenticatedBiometricLogin() {
        val userDatas = _userRemembered.value
        val username = userDatas?.userName ?: return
        val password = userDatas?.password ?: return
        performLogin(username, password)
    }

    private fun resetAuthState() {
        _biometricAuthState.value = BiometricAuthState.Idle
    }
}
