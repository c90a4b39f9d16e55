/*
 * Builds the permanent service-status notification showing the app name in its text, on its own
 * channel. It is made ongoing and not auto-cancelled.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import app.resources4.DrawableRes
import app.resources4.StringIds
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

class ServiceStatusNotification(context: Context) : BaseNotification(
    context,
    NotificationBarChannel.SERVICE_STATUS_CHANNEL,
) {

    /**
     * The fixed tag means only one such notification exists at a time.
     */
    override fun getTag(): String = ServiceStatusNotification::class.java.simpleName

    override fun build2(): Notification? {
        val title = context.getString(StringIds.app_name)

        builder.apply {
            setContentText(context.getString(StringIds.permanent_notification_text, title))
            // Ongoing plus no auto-cancel keeps it from being swiped away or dismissed by a tap.
            setOngoing(true)
            setAutoCancel(false)

            setSmallIcon(DrawableRes.ic_notification_service_on)
        }

        return builder.build()
    }

    override fun toWear(): NotificationWear? = null
}
