/*
 * Contract for notification view models: a read-only flow of the app notification state and calls
 * that update, enable or disable it.
 */
package es.lorravio.momo.features.notifications.viewmodel.interfaces

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

interface INotificacionesViewModel {
    val appNotificationsEnabled: StateFlow<Boolean>
    fun updateAppNotificationsState(activity : Activity, enabled: Boolean)
    fun enableNotificaciones()
    fun disableNotificaciones()

}
