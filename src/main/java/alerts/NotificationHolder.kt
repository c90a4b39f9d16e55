package alerts

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.notifications.BaseNotification

/**
 * Holds one of the app's notifications and posts it: its channel is created first (Android 8+),
 * then it is shown under its own tag with id 1, the id the session cancels it by.
 */
class NotificationHolder private constructor(@JvmField val notification: BaseNotification) {

    /** Builds and posts the notification; a notification that builds to null is not posted. */
    fun show() {
        val context = notification.context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notification.channel)
        }
        val built = notification.buildNotification() ?: return
        NotificationManagerCompat.from(context).notify(notification.tag, 1, built)
    }

    companion object {
        @JvmStatic
        fun of(notification: BaseNotification): NotificationHolder = NotificationHolder(notification)
    }
}
