/*
 * Backs the password recovery screen. sendRecoveryEmail asks the repository to send the email
 * through BaseViewModel.makeApiCall, passing showError = true. On success it sets
 * recoverPasswordState to true for the view to observe.
 */
package es.lorravio.momo.features.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.repository.recoverpassword.RecoverPasswordRepository
import es.lorravio.momo.features.login.viewmodel.interfaces.IRecoverPasswordViewModel
import javax.inject.Inject

@HiltViewModel
class RecoverPasswordViewModel @Inject constructor(
    private val recoverPasswordRepository: RecoverPasswordRepository,
    session: Session,
) : BaseViewModel(session), IRecoverPasswordViewModel {

    /**
     * Starts false and turns true once the recovery email has been sent.
     */
    private val _recoverPasswordState = MutableLiveData(false)
    /**
     * Exposed as read-only LiveData so that only this view model can change the value.
     */
    override val recoverPasswordState: LiveData<Boolean>
        get() = _recoverPasswordState

    /**
     * Each call starts a new request, and no code here sets the state back to false.
     */
    override fun sendRecoveryEmail() {
        makeApiCall(
            apiCall = { recoverPasswordRepository.sendRecoverPasswordEmail() },
            onSuccess = {
                _recoverPasswordState.value = true
            },
            showError = true
        )
    }
}
