/*
 * Passes notification-channel block and unblock broadcasts to a callback, giving the channel id
 * and whether it is now blocked.
 */
package es.lorravio.momo.core.base

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationStateReceiver : BroadcastReceiver() {

    /**
     * While this is null, received broadcasts are dropped.
     */
    var onBlockedStateChanged: ((String, Boolean) -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED) {
            val isBlocked = intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE, false)
            // A broadcast with no channel id is still forwarded, reported as "Unknown".
            val channelId = intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID) ?: "Unknown"
            onBlockedStateChanged?.invoke(channelId, isBlocked)
        }
    }
}
