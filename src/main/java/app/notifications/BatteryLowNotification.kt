/*
 * Builds the battery-low alert for a device, tagged by that device's udid. build2 produces nothing
 * at all when no profile image is available, and there is no wearable form.
 */
package app.notifications

import android.app.Notification
import android.content.Context

import com.dallenia.safepath.family.core.data.model.notification.BatteryLevelLow
import com.dallenia.safepath.family.core.data.model.notification.Notification as NotificationModel
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import res.R

class BatteryLowNotification(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    /**
     * Wraps the generic notification as a BatteryLevelLow model and reads its data before
     * delegating to the base class, then returns this so calls can be chained.
     */
    public override fun setNotification(notification: NotificationModel<*>): BaseNotification {
        val batteryLevelLow: BatteryLevelLow = NotificationModel<BatteryLevelLow>(notification).data

        super.setNotification(notification)
        return this
    }

    public override fun getTag(): String = device.udid

    /**
     * Returns null when getProfileImage() yields no bitmap, so no notification is produced;
     * otherwise the image becomes the large icon alongside the resolved text.
     */
    public override fun build2(): Notification? {
        val bmp = getProfileImage()

        return if (bmp != null) {
            builder.setSmallIcon(R.drawable.ic_notification_battery)

            addResolvedText()
            builder.setLargeIcon(bmp)

            builder.build()
        } else {
            null
        }
    }

    public override fun toWear(): NotificationWear? = null
}
