/*
 * Builds the notification shown when an SOS is cleared. setNotification reads the payload and then
 * passes the notification to the base class. When a profile bitmap exists, build2 sets the content
 * intent, a service-alert small icon, the large icon and the resolved text. It also marks the
 * notification local only, so it is not bridged to other devices.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import com.dallenia.safepath.family.core.data.model.notification.Notification as SafePathNotification
import com.dallenia.safepath.family.core.data.model.notification.SosClear
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import app.resources4.DrawableRes

class SosClearNotificationBuilder(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    @JvmField
    val tag = SosClearNotificationBuilder::class.java.simpleName

    override fun setNotification(notification: SafePathNotification<*>): BaseNotification {
        val sosClearedNotification: SosClear = SafePathNotification<SosClear>(notification).data
        super.setNotification(notification)
        return this
    }

    override fun build2(): android.app.Notification? {
        val largeIcon = getProfileBitmap(profile)
        return builder.run {
            // let returns the lambda's value, so a missing bitmap makes build2 return null and
            // build is never called, unlike the scheduled alert builder.
            largeIcon?.let { icon ->
                val intent = createBuilder().buildPendingIntent()
                setContentIntent(intent)
                setSmallIcon(DrawableRes.ic_notification_service_alert)
                setLargeIcon(icon)

                addResolvedText()

                setLocalOnly(true)
                build()
            }
        }
    }

    override fun toWear(): NotificationWear? {
        return null
    }

    /**
     * One fixed tag is shared by all SOS-clear notifications, whereas the scheduled alert builder
     * adds the device udid.
     */
    override fun getTag(): String {
        return tag
    }

}
