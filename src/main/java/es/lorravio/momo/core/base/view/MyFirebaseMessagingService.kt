/*
 * Turns incoming Firebase Cloud Messaging notifications into system notifications on a single
 * default channel and stores refreshed tokens in the Session. Tapping a notification opens
 * LoginActivity in a cleared task when the session has no session token, and HomeActivity
 * otherwise.
 */
package es.lorravio.momo.core.base.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.R
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.features.home.view.HomeActivity
import es.lorravio.momo.features.login.view.LoginActivity
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService: Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var session: Session

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Kept as SefideApplication keeps the token it fetches; login registers it with the backend.
        session.setFcmToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and are ignored, and a null title or body
        // is shown as empty text.
        remoteMessage.notification?.let { showNotification(it.title ?: "", it.body ?: "") }
    }

    private fun showNotification(title: String, body: String) {

        val launchIntent: Intent = if (session.getSessionToken() == null) {
            Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        } else {
            Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its target becomes
        // the latest launch intent; Android 12 and later require a mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = "default_channel_id"
        val channelName = "Default Channel"
        val channelImportance = NotificationManager.IMPORTANCE_DEFAULT

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId,
            channelName,
            channelImportance
        )

        // Creating a channel that already exists leaves the user's settings for it unchanged, so
        // this can repeat for each message.
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.image_logo_mini_color)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // Because the id is fixed at 0, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notification)
    }

}
