/*
 * Builds a fixed upgrade notice from string resources, with the app name filled into both
 * placeholders of the message. The tag is the class name, worked out once per instance, and there
 * is no wearable form.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import res.R

class UpgradedNotification(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    private val tag: String = UpgradedNotification::class.java.simpleName

    override fun getTag(): String = tag

    public override fun build2(): Notification {
        val pushTitle = context.getString(R.string.notification_upgraded_to_safe_path_title)
        val pushMessage = context.getString(
            R.string.notification_upgraded_to_safe_path_message,
            context.getString(R.string.app_name),
            context.getString(R.string.app_name)
        )

        // The message is set both as content text and as big text, so it shows in full when
        // expanded and shortened when collapsed.
        builder
            .setContentText(pushMessage)
            .setContentTitle(pushTitle)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushMessage))
            .setSmallIcon(R.drawable.ic_notification_service_on)

        return builder.build()
    }

    public override fun toWear(): NotificationWear? = null
}
