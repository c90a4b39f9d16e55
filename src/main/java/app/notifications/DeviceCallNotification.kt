/*
 * Builds an alerts-channel notification for a device-call event. The base flow feeds the payload
 * through setNotification, and build2 then fills the inherited builder with a service icon and,
 * when available, the device picture. No wear variant is produced.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import app.resources4.DrawableRes
import com.dallenia.safepath.family.core.data.model.notification.DeviceCall
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

class DeviceCallNotification(context: Context) : BaseNotification(
    context,
    NotificationBarChannel.ALERTS_CHANNEL,
) {

    /**
     * The class name plus the notification id gives each call event its own tag, for example
     * "DeviceCallNotification" + 42 gives "DeviceCallNotification42".
     */
    override fun getTag(): String
        = javaClass.simpleName + notification.id

    override fun build2(): Notification? {
        builder.setSmallIcon(DrawableRes.ic_notification_service_on)
        // The large icon is set only when a device image exists; otherwise the notification
        // carries just the small icon.
        deviceImage?.also { builder.setLargeIcon(it) }
        return builder.build()
    }

    override fun setNotification(
        notificationData: com.dallenia.safepath.family.core.data.model.notification.Notification<*>,
    ): BaseNotification {
        val deviceCall: DeviceCall =
            com.dallenia.safepath.family.core.data.model.notification.Notification<DeviceCall>(notificationData).data
        super.setNotification(notificationData)
        return this
    }

    override fun toWear(): NotificationWear? = null
}
