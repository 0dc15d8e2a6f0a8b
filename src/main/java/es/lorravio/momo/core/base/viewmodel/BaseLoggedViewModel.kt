package es.lorravio.momo.core.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel

import es.lorravio.momo.core.base.viewmodel.interfaces.IBaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.model.SessionToken
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.data.model.response.ErrorResponseDTO
import es.lorravio.momo.data.usecase.TokenRefreshUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Base for the view models of screens behind the login. Adds the session checks to BaseViewModel:
 * an expired session token is refreshed before each call, a failed refresh raises
 * isSessionExpired, and a session lost with the process raises restartApp.
 *
 * @param tokenRefreshUseCase Refreshes the session token with its refresh token.
 * @param session Sesión del usuario.
 */
@HiltViewModel
open class BaseLoggedViewModel @Inject constructor(
    private val tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session
) : BaseViewModel(session), IBaseLoggedViewModel {

    protected val _restartApp = MutableLiveData<Boolean>()
    override val restartApp: LiveData<Boolean> = _restartApp

    protected val _isSessionExpired = MutableLiveData<Boolean>()
    override val isSessionExpired: LiveData<Boolean> = _isSessionExpired

    /**
     * The session lives only in memory, so a logged screen that finds no session token was
     * recreated after the process died, and the app starts again from the launcher.
     */
    override fun checkIfAppRestarted() {
        if (session.getSessionToken() == null) {
            _restartApp.value = true
        }
    }

    /**
     * With checkSession, an expired session token is refreshed first. When the refresh fails the
     * call is not made and isSessionExpired turns true.
     */
    override fun <T> makeApiCall(
        apiCall: suspend () -> Result<T>,
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)?,
        onApiError: ((ApiError) -> Unit)?,
        onFinally: (() -> Unit)?,
        showLoading: Boolean,
        showError: Boolean,
        genericError: String?,
        genericIcon: Int?,
        requireOTP: Boolean,
        checkSession: Boolean
    ) {
        if (!checkSession) {
            super.makeApiCall(apiCall, onSuccess, onError, onApiError, onFinally, showLoading,
                showError, genericError, genericIcon, requireOTP, checkSession)
            return
        }
        viewModelScope.launch {
            if (refreshSessionIfExpired()) {
                super.makeApiCall(apiCall, onSuccess, onError, onApiError, onFinally, showLoading,
                    showError, genericError, genericIcon, requireOTP, checkSession)
            }
        }
    }

    /**
     * Returns false only when an expired session could not be refreshed. Without a session token
     * (registration, before any login) the call goes ahead as it is.
     */
    private suspend fun refreshSessionIfExpired(): Boolean = refreshLock.withLock {
        // Checked inside the lock, so calls waiting for a refresh see its new token.
        val token = session.getSessionToken() ?: return@withLock true
        if (!session.isTokenExpired()) return@withLock true

        val refreshToken = token.refreshToken
        val refreshed = if (refreshToken.isNullOrEmpty()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                tokenRefreshUseCase.execute(refreshToken)
            }.onFailure {
                logError("Token refresh failed: ${it.message}")
            }.getOrNull()
        }

        if (refreshed == null) {
            _isSessionExpired.value = true
            return@withLock false
        }
        session.updateSessionToken(
            SessionToken(refreshed.accessToken, refreshed.refreshToken, refreshed.expiration)
        )
        true
    }

    companion object {
        /**
         * The backend's answer to a call that needs SCA and came without a code: this HTTP status
         * with an ErrorResponseDTO whose codigo is SCA_REQUIRED_CODE.
         */
        const val SCA_REQUIRED_STATUS = 428
        const val SCA_REQUIRED_CODE = "06001"

        /**
         * One lock for all view models, so one refresh token is never sent twice.
         */
        private val refreshLock = Mutex()

        /**
         * Whether the error is the SCA-required answer. The body is peeked, not consumed, so the
         * error handling can still read it.
         */
        fun isSCARequiredError(error: Throwable): Boolean {
            val httpException = error as? HttpException ?: return false
            if (httpException.code() != SCA_REQUIRED_STATUS) return false
            return try {
                val errorBody = httpException.response()?.errorBody()?.source()?.peek()?.readUtf8()
                Gson().fromJson(errorBody, ErrorResponseDTO::class.java)?.codigo == SCA_REQUIRED_CODE
            } catch (e: Exception) {
                logError("Error deserializando el cuerpo de error: ${e.message}")
                false
            }
        }
    }
}
