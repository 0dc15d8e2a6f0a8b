/*
 * Implements the recover-password contract with LiveData that starts false and turns true once
 * sendRecoveryEmail is called, without sending anything.
 */
package es.lorravio.momo.features.login.view.composables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.lorravio.momo.features.login.viewmodel.interfaces.IRecoverPasswordViewModel

class MockRecoverPasswordViewModel : IRecoverPasswordViewModel {

    private val _recoverPasswordState = MutableLiveData(false)

    override val recoverPasswordState: LiveData<Boolean>
        get() = _recoverPasswordState

    override fun sendRecoveryEmail() {
        // Setting value directly must happen on the main thread.
        _recoverPasswordState.value = true
    }
}
