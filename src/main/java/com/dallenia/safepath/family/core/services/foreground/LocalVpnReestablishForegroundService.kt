package com.dallenia.safepath.family.core.services.foreground

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import app.family.ui.TaskRunner
import app.notifications.BaseNotification
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.service.callbacks.ForegroundNotificationService
import com.dallenia.safepath.family.core.services.LocalVpnService
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import timber.log.Timber

/**
 * Restarts the local VPN from the foreground: LocalVpnService cannot be started while the app is
 * in the background, so this service posts its notification, waits the requested delay and then
 * starts the VPN service (TaskRunner task 10 calls reestablishVpn), and stops.
 */
class LocalVpnReestablishForegroundService : ForegroundNotificationService() {

    private val handler = Handler(Looper.getMainLooper())
    private val reestablishTask = TaskRunner(this, 10)

    override fun notificationId(): Int = NOTIFICATION_ID

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification(ReestablishNotification(this))
        val delay = intent?.getLongExtra(EXTRA_DELAY_MILLIS, 0L) ?: 0L
        Timber.i("reestablish VPN in %s ms", delay)
        // A later start replaces the pending one, so only the last requested delay counts.
        handler.removeCallbacks(reestablishTask)
        handler.postDelayed(reestablishTask, delay)
        return START_NOT_STICKY
    }

    fun reestablishVpn() {
        Timber.i("reestablishVpn")
        LocalVpnService.start2(applicationContext)
        stopSelf()
    }

    override fun onDestroy() {
        handler.removeCallbacks(reestablishTask)
        super.onDestroy()
    }

    class ReestablishNotification(context: Context) :
        BaseNotification(context, NotificationBarChannel.VPN_CHANNEL) {
        override fun getTag(): String = "LOCAL_VPN_REESTABLISH"

        override fun toWear(): NotificationWear? = null

        override fun build2(): Notification {
            builder.setContentTitle(context.getString(StringIds.notification_local_vpn_reestablish_foreground_title))
            builder.setContentText(context.getString(StringIds.notification_local_vpn_reestablish_foreground_content))
            builder.setSmallIcon(DrawableRes.ic_notification_service_on)
            // Ongoing, so the user cannot swipe it away while the restart is pending.
            builder.setOngoing(true)
            return builder.build()
        }
    }

    companion object {
        const val NOTIFICATION_ID = 7
        private const val EXTRA_DELAY_MILLIS = "EXTRA_DELAY_MILLIS"

        /** Starts the VPN service after delayMillis, from the foreground. */
        @JvmStatic
        fun start(context: Context, delayMillis: Long) {
            val intent = Intent(context, LocalVpnReestablishForegroundService::class.java)
                .putExtra(EXTRA_DELAY_MILLIS, delayMillis)
            ContextCompat.startForegroundService(context, intent)
        }

        /** Cancels a pending reestablish. */
        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, LocalVpnReestablishForegroundService::class.java))
        }

        /** The same as stop, under the name the VPN manager calls. */
        @JvmStatic
        fun i(context: Context) = stop(context)
    }
}
