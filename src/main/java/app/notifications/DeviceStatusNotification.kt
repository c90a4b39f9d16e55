/*
 * Builds an alerts-channel notification for a device status change, shown with a battery icon and
 * the device picture when one exists. setNotification passes the payload to the base class, and
 * build2 then completes the shared builder. No wear variant is produced.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import app.resources4.DrawableRes
import com.dallenia.safepath.family.core.data.model.notification.DeviceStatus
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

class DeviceStatusNotification(
    context: Context,
) : BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {

    /**
     * The tag is the bare class name, with no device or notification id appended.
     */
    override fun getTag(): String = javaClass.simpleName

    override fun build2(): Notification? {
        // Copying the inherited property to a local lets the null check smart-cast, so
        // setLargeIcon receives a non-null bitmap.
        val bitmap = deviceImage

        builder.apply {
            setSmallIcon(DrawableRes.ic_notification_battery)
            if (bitmap != null) {
                setLargeIcon(bitmap)
            }
        }

        return builder.build()
    }

    override fun setNotification(
        notificationData: com.dallenia.safepath.family.core.data.model.notification.Notification<*>,
    ): BaseNotification {
        val status: DeviceStatus =
            com.dallenia.safepath.family.core.data.model.notification.Notification<DeviceStatus>(notificationData).data
        super.setNotification(notificationData)
        return this
    }

    override fun toWear(): NotificationWear? = null
}
