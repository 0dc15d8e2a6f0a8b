/*
 * Holds the notification screen state in a Hilt-injected view model that passes its token refresh
 * use case and session on to BaseLoggedViewModel. The UI reports a state through
 * updateAppNotificationsState, which either relaunches the app or publishes the value on
 * appNotificationsEnabled, depending on the inherited _restartApp flag.
 */
package es.lorravio.momo.features.notifications.viewmodel

import android.app.Activity
import android.content.Intent
import dagger.hilt.android.lifecycle.HiltViewModel
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.log
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.features.notifications.viewmodel.interfaces.INotificacionesViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class NotificacionesViewModel @Inject constructor(
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session,
) : BaseLoggedViewModel(tokenRefreshUseCase, session), INotificacionesViewModel {

    /**
     * Starts as false and stays false until updateAppNotificationsState takes the non-restart
     * branch.
     */
    private val _appNotificationsEnabled = MutableStateFlow(false)
    override val appNotificationsEnabled: StateFlow<Boolean> = _appNotificationsEnabled

    override fun updateAppNotificationsState(activity: Activity, enabled: Boolean) {
        log("updateAppNotificationsState: ${enabled}")
        // Only an exact true takes the relaunch branch, so a false or null value falls through to
        // publishing the state.
        if (_restartApp.value == true) {
            // Relaunch the app from scratch and kill the current process
            log("Se reinicio la App, reinicia")
            val refresh =
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            // NEW_TASK starts the launch activity in a task of its own, and CLEAR_TOP drops any
            // activities above an existing instance of it.
            refresh?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(refresh)
            // The launch request is already handed to the system, so ending the process here means
            // no code or state from this instance carries over.
            Runtime.getRuntime().exit(0)
        } else {
            log("updateAppNotificationsState: no se reinicio, update")
            _appNotificationsEnabled.value = enabled
        }
    }

    override fun enableNotificaciones() {
    }

    override fun disableNotificaciones() {
    }
}
