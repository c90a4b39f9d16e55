/*
 * Builds the uninstall-attempt alert from the resolved text and a fixed small icon, with no tap
 * intent, large icon or wearable form set here. Every instance returns the class name as its tag.
 */
package app.notifications

import android.app.Notification
import android.content.Context

import com.dallenia.safepath.family.core.data.model.notification.Notification as NotificationModel
import com.dallenia.safepath.family.core.data.model.notification.UninstallAttempt
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import res.R

class UninstallAttemptNotification(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    /**
     * Wraps the generic notification as an UninstallAttempt model and reads its data before
     * delegating to the base class, then returns this for chaining.
     */
    public override fun setNotification(notification: NotificationModel<*>): BaseNotification {
        val uninstallAttempt: UninstallAttempt = NotificationModel<UninstallAttempt>(notification).data

        super.setNotification(notification)
        return this
    }

    public override fun getTag(): String = UninstallAttemptNotification::class.java.simpleName

    public override fun build2(): Notification {
        addResolvedText()
        builder.setSmallIcon(R.drawable.ic_notification_service_on)

        return builder.build()
    }

    public override fun toWear(): NotificationWear? = null
}
