/*
 * Builds an alerts-channel notification whose title and body come from fixed string resources and
 * which opens the caller's pending intent when tapped. It has no wearable form, and every instance
 * returns the same class-name tag.
 */
package app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import res.R

class ApptentiveMessageNotification(context: Context, private val pendingIntent: PendingIntent) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    override fun build2(): Notification {
        val title = context.getString(R.string.notification_apptentiv_new_message_title)
        val notificationBody = context.getString(R.string.notification_apptentiv_new_message_content)

        // The body is set both as big text and as content text, so the same message shows whether
        // the notification is expanded or collapsed.
        builder
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
            .setContentText(notificationBody)
            .setSmallIcon(R.drawable.ic_notification_service_on)
            .setContentIntent(pendingIntent)

        return builder.build()
    }

    public override fun getTag() = ApptentiveMessageNotification::class.java.simpleName

    public override fun toWear(): NotificationWear? = null
}
