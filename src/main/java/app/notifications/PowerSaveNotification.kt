/*
 * Builds an alerts-channel notification when a device changes power-save mode. setNotification
 * passes the payload to the base class. build2 returns a notification only when a profile picture
 * exists, adding a service icon and resolved text.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import app.resources4.DrawableRes
import com.dallenia.safepath.family.core.data.model.notification.PowerSaveMode
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

class PowerSaveNotification(context: Context) : BaseNotification(
    context,
    NotificationBarChannel.ALERTS_CHANNEL,
) {

    /**
     * There is one tag per device, for example udid "abc" gives "uabc", so a newer power-save
     * notification for that device replaces the older one.
     */
    override fun getTag(): String
        = "u${device.udid}"

    override fun build2(): Notification? {
        val notificationImage: Bitmap? = profileImage

        // The builder is filled and built only inside this block; with no profile image, null is
        // returned and nothing is posted.
        notificationImage?.also { profileImage ->
            builder.apply {
                setSmallIcon(DrawableRes.ic_notification_service_on)
                addResolvedText()
                setLargeIcon(profileImage)
            }
            return builder.build()
        }
        return null
    }

    override fun setNotification(
        notificationData: com.dallenia.safepath.family.core.data.model.notification.Notification<*>,
    ): BaseNotification {
        val data: PowerSaveMode =
            com.dallenia.safepath.family.core.data.model.notification.Notification<PowerSaveMode>(notificationData).data

        super.setNotification(notificationData)
        return this
    }

    override fun toWear(): NotificationWear? = null
}
