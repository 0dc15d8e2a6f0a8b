package es.lorravio.momo.core.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel

import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.interfaces.IBaseViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.response.ErrorResponseDTO

import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import retrofit2.HttpException

/**
 * Clase base para todos los ViewModels, gestionando estados de carga, errores de red y modales genéricos.
 *
 * Maneja los estados:
 * - Carga y modal OTP (SCA).
 * - Errores de red.
 * - Errores de API centralizados.
 *
 * @param session Sesión del usuario.
 */
@HiltViewModel
open class BaseViewModel @Inject constructor(val session: Session) : ViewModel(), IBaseViewModel {

    // Estados compartidos
    protected val _loadingState = MutableStateFlow(false)
    override val loadingState: StateFlow<Boolean>
        get() = _loadingState

    protected val _showGenericErrorModal = MutableLiveData<Boolean>()
    override val showGenericErrorModal: LiveData<Boolean> = _showGenericErrorModal

    protected val _OTPModalTitle = MutableLiveData<String>()
    override val OTPModalTitle: LiveData<String> = _OTPModalTitle

    protected val _OTPModalDescriptionDetail = MutableLiveData<String>()
    override val OTPModalDescriptionDetail: LiveData<String> = _OTPModalDescriptionDetail

    protected val _showOTPModal = MutableLiveData<Boolean>()
    override val showOTPModal: LiveData<Boolean> = _showOTPModal

    protected val _showOTPModalLoading = MutableStateFlow(false)
    override val showOTPModalLoading: StateFlow<Boolean> = _showOTPModalLoading

    protected var cachedErrorBody: String? = null
    private var cachedErrorOf: HttpException? = null

    /**
     * Actualiza el estado de carga del ViewModel.
     *
     * @param loading `true` para mostrar el indicador de carga.
     */
    protected fun setLoading(loading: Boolean) {
        _loadingState.value = loading
    }

    fun setOTPLoading(loading: Boolean) {
        _showOTPModalLoading.value = loading
        log("SHOW OTP LOADING: ${_showOTPModalLoading.value}")
    }

    override fun onGenericOTPModal(codSca: String?) {
        // do nothing
    }

    /**
     * Ejecuta la llamada del caso de uso en IO y reparte el resultado entre los callbacks.
     * Convierte las excepciones en errores específicos del dominio.
     *
     * @param apiCall Llamada a ejecutar.
     * @param onSuccess Callback con el resultado correcto.
     * @param onError Callback genérico de error.
     * @param onApiError Callback para errores específicos de la API.
     * @param onFinally Runs last, after onSuccess or the error handling, also when the OTP modal
     * opens instead.
     * @param showLoading Sets the loading state while the call runs. It is cleared before the
     * callbacks run, so a call started from onSuccess can set it again.
     * @param showError Shows the generic error modal with the server's mensaje when the call fails.
     * @param genericError Title of that modal; null keeps the title reset at the start of the call.
     * @param genericIcon Icon of that modal; null keeps ic_espera_off.
     * @param requireOTP The call needs SCA: when the backend refuses it with the SCA-required
     * answer (BaseLoggedViewModel.SCA_REQUIRED_STATUS and SCA_REQUIRED_CODE) the OTP modal opens,
     * the error is ApiError.OTP and no error callback runs. The view model's onGenericOTPModal
     * repeats the call with the code.
     * @param checkSession Refreshes an expired session token before the call (BaseLoggedViewModel).
     */
    protected open fun <T> makeApiCall(
        apiCall: suspend () -> Result<T>,
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onApiError: ((ApiError) -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        showLoading: Boolean = true,
        showError: Boolean = false,
        genericError: String? = null,
        genericIcon: Int? = null,
        requireOTP: Boolean = false,
        checkSession: Boolean = true
    ) {
        if (showLoading) {
            setLoading(true)
        }
        // Clears the title and message and restores the default icon before each call, so a modal
        // opened for this call never shows text left over from an earlier one.
        viewModelScope.launch {
            _genericErrorTitle.value = ""
            _genericErrorMessage.value = ""
            _genericErrorIcon.value = R.drawable.ic_espera_off

            // Only the use case runs on IO. The fold below runs back on viewModelScope's main
            // dispatcher, which setting LiveData values requires.
            val result = withContext(Dispatchers.IO) {
                apiCall()
            }

            if (showLoading) {
                setLoading(false)
            }

            result.fold(
                onSuccess = { data ->
                    _showOTPModal.value = false
                    onSuccess(data)
                },
                onFailure = { throwable ->
                    val error = if (requireOTP && BaseLoggedViewModel.isSCARequiredError(throwable)) {
                        // The code is collected by the OTP modal, not shown as an error.
                        _showOTPModal.value = true
                        ApiError.OTP(throwable)
                    } else {
                        handleApiError(
                            throwable,
                            showError,
                            genericError,
                            genericIcon
                        )
                    }
                    if (error !is ApiError.OTP) {
                        // Only the SCA-required answer of a call with requireOTP gives
                        // ApiError.OTP. In that case neither callback runs.
                        onError?.invoke(throwable)
                        onApiError?.invoke(error)
                    }
                }
            )
            onFinally?.invoke()
        }
    }

    protected open fun handleApiError(
        error: Throwable,
        showError: Boolean,
        genericError: String?,
        genericIcon: Int?
    ): ApiError {
        return when (error) {
            is UnknownHostException, is java.io.IOException -> {
                _noNetworkState.value = true
                logError("No network connection")
                setLoading(false)
                ApiError.Unknown(error)
            }

            is HttpException -> {
                val errorBody = safelyGetErrorBody(error)

                // A null or empty body skips parsing and falls through to the unexpected-error
                // text below.
                if (!errorBody.isNullOrEmpty()) {
                    try {
                        // Any exception thrown while parsing or filling the modal is caught and
                        // also falls through to the unexpected-error text.
                        val parsedError = Gson().fromJson(errorBody, ErrorResponseDTO::class.java)

                        if (showError) {
                            _genericErrorMessage.value = parsedError.mensaje ?: "Error desconocido."
                            // Title and icon are replaced only when given. Otherwise they keep the
                            // values reset at the start of makeApiCall.
                            genericError?.let { _genericErrorTitle.value = it }
                            genericIcon?.let { _genericErrorIcon.value = it }
                            _showGenericErrorModal.value = true
                        }

                        // This returns from handleApiError itself, so the unexpected-error text
                        // below is skipped.
                        return ApiError.Known(parsedError!!)
                    } catch (e: Exception) {
                        logError("Error parsing ErrorResponseDTO: ${e.message}")
                    }
                }

                if (showError) {
                    _genericErrorMessage.value = "Ocurrió un error inesperado."
                    _showGenericErrorModal.value = true
                }

                ApiError.Unknown(error)
            }

            else -> {
                if (showError) {
                    _genericErrorMessage.value = "Ocurrió un error inesperado."
                    _showGenericErrorModal.value = true
                }

                ApiError.Unknown(error)
            }
        }
    }

    override fun onNoNetworkScreenDismiss() {
        _noNetworkState.value = false
    }

    private fun handleGenericError(
        error: Throwable,
        genericErrorTitle: String?,
        genericErrorIcon: Int?
    ) {
        if (error is HttpException) {
            val errorBody = safelyGetErrorBody(error)
            if (!errorBody.isNullOrEmpty()) {
                try {
                    val parsedError = Gson().fromJson(errorBody, ErrorResponseDTO::class.java)

                    _genericErrorMessage.value =
                        parsedError?.mensaje ?: "Error desconocido."
                    genericErrorTitle?.let { _genericErrorTitle.value = it }
                    genericErrorIcon?.let { _genericErrorIcon.value = it }

                    // Takes the code before the first ':' of the first aviso and trims it. For
                    // example, "ABC : texto" gives "ABC".
                    val codOfAviso = parsedError._avisos?.firstOrNull()?.split(":")?.firstOrNull()?.trim()
                    val friendlyMessageForAvisoCode: String? = getFriendlyMessageForAvisoCode(codOfAviso)

                    // A mapped message replaces the server's mensaje. A null from
                    // getFriendlyMessageForAvisoCode keeps mensaje.
                    friendlyMessageForAvisoCode?.let {
                        _genericErrorMessage.value = it
                    }

                } catch (e: Exception) {
                    logError("Error deserializando el cuerpo de error: ${e.message}")

                    _genericErrorMessage.value = "Ocurrió un error inesperado."
                    _genericErrorIcon.value = R.drawable.ic_espera_off
                } finally {
                    // Runs whether or not parsing succeeded, so the modal always opens and the
                    // cache is released for the next error.
                    _showGenericErrorModal.value = true
                    cachedErrorBody = null
                }
            } else {
                logError("Cuerpo de error vacío o nulo.")
                _genericErrorMessage.value = "Ocurrió un error inesperado."
                _showGenericErrorModal.value = true
            }
            // Restablecer el cachedErrorBody después de usarlo
            cachedErrorBody = null
        }
    }

    /**
     * Verifica si el error es una solicitud SCA inválida.
     *
     * @param error Excepción lanzada.
     * @return `true` si el error contiene un código `06010`.
     */
    override fun isInvalidSCAError(error: Throwable): Boolean {
        val httpException = error as? HttpException ?: return false
        // Reading the body here fills the shared cache, so a later handleApiError for the same
        // exception still sees the same text.
        safelyGetErrorBody(httpException)?.let { errorBody ->
            try {
                val errorResponse = Gson().fromJson(errorBody, ErrorResponseDTO::class.java)
                // Only a parsed codigo equal to "06010" counts. An empty or unparsable body, or a
                // non-HTTP error, gives false.
                if (errorResponse?.codigo == "06010") {
                    return true
                }

            } catch (e: Exception) {
                logError("Error deserializando el cuerpo de error: ${e.message}")
            }
        }

        return false
    }

    override fun onGenericOTPModalCanceled() {
        _showOTPModal.value = false
    }

    /**
     * Lee y almacena el cuerpo del error de manera segura.
     */
    protected fun safelyGetErrorBody(httpException: HttpException): String? {
        // The error body stream can be read only once, so the first read is kept in
        // cachedErrorBody. Later calls for the same HttpException return that text; another
        // HttpException reads its own body.
        if (cachedErrorBody == null || cachedErrorOf !== httpException) {
            cachedErrorOf = httpException
            cachedErrorBody = try {
                httpException.response()?.errorBody()?.string()?.also {
                    log("Error body leído y almacenado: $it")
                }
            } catch (e: Exception) {
                logError("Error al intentar leer el cuerpo de error: ${e.message}")
                null
            }
        }
        return cachedErrorBody
    }

    /**
     * Returning null keeps the server text. Overrides map aviso codes to their own messages.
     */
    protected open fun getFriendlyMessageForAvisoCode(code: String?): String? {
        // By default return null. Subclasses can override this method to map aviso codes to messages.
        return null
    }

    /**
     * Cierra el modal de error genérico.
     */
    override fun onGenericErrorModalClose() {
        _showGenericErrorModal.value = false
    }

    // Genéricos para modales y errores
    protected val _noNetworkState = MutableLiveData<Boolean>()
    override val noNetworkState: LiveData<Boolean>
        get() = _noNetworkState

    /**
     * ic_espera_off is the default icon, and makeApiCall and showErrorModal both restore it.
     */
    protected val _genericErrorIcon = MutableStateFlow(R.drawable.ic_espera_off)
    override val genericErrorIcon: StateFlow<Int> = _genericErrorIcon

    protected val _genericErrorTitle = MutableStateFlow("")
    override val genericErrorTitle: StateFlow<String?> = _genericErrorTitle

    protected val _genericErrorMessage = MutableStateFlow("")
    override val genericErrorMessage: StateFlow<String?> = _genericErrorMessage

    /**
     * Muestra el modal de error genérico.
     *
     * @param title Título personalizado del modal.
     * @param message Mensaje de error mostrado en el modal.
     */
    protected fun showErrorModal(title: String? = null, message: String? = null) {
        _showGenericErrorModal.value = true
        _genericErrorTitle.value = title ?: ""
        _genericErrorMessage.value = message ?: ""
        _genericErrorIcon.value = R.drawable.ic_espera_off
    }
}
