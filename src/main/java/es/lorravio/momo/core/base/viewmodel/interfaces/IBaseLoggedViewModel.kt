/*
 * Contract for view models of logged-in screens, adding app-restart and session-expiry signals.
 */
package es.lorravio.momo.core.base.viewmodel.interfaces

import androidx.lifecycle.LiveData

interface IBaseLoggedViewModel : IBaseViewModel {

    fun checkIfAppRestarted()

    val restartApp: LiveData<Boolean>
    val isSessionExpired: LiveData<Boolean>
}
