/*
 * Contract for password recovery: sendRecoveryEmail starts the request, and recoverPasswordState
 * reports the outcome.
 */
package es.lorravio.momo.features.login.viewmodel.interfaces

import androidx.lifecycle.LiveData

interface IRecoverPasswordViewModel {

    val recoverPasswordState: LiveData<Boolean>
    fun sendRecoveryEmail()
}
