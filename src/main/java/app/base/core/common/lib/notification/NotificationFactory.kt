package app.base.core.common.lib.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.resources4.DrawableRes

/**
 * Builds the ongoing notification the drive SDK shows while it watches for or records a drive,
 * on its own low-importance channel (created by the caller from API 26 on).
 */
class NotificationFactory(val context: Context) {

    val notificationChannel: NotificationChannel
        @RequiresApi(Build.VERSION_CODES.O)
        get() = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)

    fun build(): Notification =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(DrawableRes.ic_notification_service_on)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

    companion object {
        const val CHANNEL_ID = "drive_detection"
        const val CHANNEL_NAME = "Drive detection"
    }
}
