/*
 * Shows the app's notification settings screen and keeps the view model's on/off state in line
 * with what the system reports. The state is re-read in onResume and whenever the system
 * broadcasts a channel block change, through a receiver registered in onCreate and unregistered in
 * onDestroy. Toggling in the content changes nothing by itself: onCheckedChange opens the system
 * settings, and the new state is picked up when the user returns.
 */
package es.lorravio.momo.features.notifications.view

import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings

import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

import es.lorravio.momo.core.base.NotificationStateReceiver
import es.lorravio.momo.core.util.areNotificationsEnabled
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.features.notifications.view.composable.NotificationContent
import es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel
import es.lorravio.momo.features.notifications.viewmodel.interfaces.INotificacionesViewModel

@Suppress(names = ["detekt:NON_EXHAUSTIVE_WHEN"])
@AndroidEntryPoint
class NotificacionesActivity : Hilt_NotificacionesActivity() {
    private val viewModel: NotificacionesViewModel by viewModels()
    override fun getLoggedViewModel(): NotificacionesViewModel = viewModel
    private lateinit var notificationReceiver: NotificationStateReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationReceiver = NotificationStateReceiver().apply {
            // Both broadcast arguments are ignored, and the callback re-reads the overall enabled
            // state instead of using one channel's new value. Any exception is logged, so a
            // failing update does not crash the activity while it handles a broadcast.
            onBlockedStateChanged = { _, _ ->
                try {
                    viewModel.updateAppNotificationsState(
                        this@NotificacionesActivity,
                        this@NotificacionesActivity.areNotificationsEnabled()
                    )
                } catch (e: Exception) {
                    logError("Error al actualizar el estado de las notificaciones: $e")
                }
            }
        }

        // Registrar el receptor para las notificaciones de cambio del estado de las notificaciones
        val filter = IntentFilter(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED)
        // The receiver is assigned just above, before registration, so onDestroy can unregister
        // the same instance.
        registerReceiver(notificationReceiver, filter)
    }

    /**
     * Drawn inside BaseContent, like every other logged screen, so the error, OTP and
     * session-expired overlays stay available here.
     */
    @Composable
    override fun Content() {
        val viewModel = viewModel as INotificacionesViewModel
        NotificationContent(
            viewModel = viewModel,
            onCheckedChange = {
                // Open the app's notification settings
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, this@NotificacionesActivity.packageName)
                }
                startActivity(intent)
            },
            onBackPressed = {
                finish()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Picks up changes made while the activity was in the background, such as after returning
        // from the settings screen opened by onCheckedChange.
        viewModel.updateAppNotificationsState(
            this,
            areNotificationsEnabled()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Desregistrar el receptor para liberar recursos
        unregisterReceiver(notificationReceiver)
    }
}
