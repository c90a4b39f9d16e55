/*
 * Builds the notification for a scheduled alert. setNotification must run before build2, because
 * it fills the lateinit scheduledAlert whose location build2 resolves. build2 then loads the
 * profile bitmap. Only when that bitmap exists does it set the icons, the resolved text and a
 * content intent that carries a back stack.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import app.resources4.DrawableRes
import com.dallenia.safepath.family.core.data.model.notification.Notification as SafePathNotification
import com.dallenia.safepath.family.core.data.model.notification.ScheduledAlert
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

class ScheduledAlertNotificationBuilder(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    @JvmField
    val tag = ScheduledAlertNotificationBuilder::class.java.simpleName

    /**
     * Reading this before setNotification has run throws UninitializedPropertyAccessException.
     */
    lateinit var scheduledAlert: ScheduledAlert

    override fun setNotification(notification: SafePathNotification<*>): BaseNotification {
        scheduledAlert = SafePathNotification<ScheduledAlert>(notification).data
        super.setNotification(notification)
        return this
    }

    override fun build2(): android.app.Notification? {
        resolveAddress(scheduledAlert.location)
        val largeIcon = getProfileBitmap(profile)
        return builder.run {
            // also discards the lambda's result. With a null bitmap, none of these setters run,
            // yet build still produces a notification from whatever the builder already holds.
            largeIcon?.also { icon ->
                setSmallIcon(DrawableRes.ic_notification_action_place)
                setLargeIcon(icon)

                addResolvedText()

                setContentIntent(createBuilderWithBackStack().buildPendingIntent())
            }
            build()
        }
    }

    override fun toWear(): NotificationWear? {
        return null
    }

    /**
     * Appending the device udid gives each device its own tag instead of one tag for the whole
     * class.
     */
    override fun getTag(): String {
        return tag + device.udid
    }

}
