/*
 * Implements the notifications contract without injection or a base class, exposing a state that
 * always reads false.
 */
package es.lorravio.momo.features.notifications.viewmodel.mock

import android.app.Activity
import es.lorravio.momo.features.notifications.viewmodel.interfaces.INotificacionesViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockNotificacionesViewModel : INotificacionesViewModel {

    /**
     * The getter builds a new MutableStateFlow on each read, so every caller gets a separate flow
     * fixed at false that nothing here updates.
     */
    override val appNotificationsEnabled: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override fun updateAppNotificationsState(activity: Activity, enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun enableNotificaciones() {
        TODO("Not yet implemented")
    }

    override fun disableNotificaciones() {
        TODO("Not yet implemented")
    }
}
