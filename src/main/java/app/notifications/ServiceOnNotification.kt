/*
 * Builds the local-only service-on alert from the resolved text, using the profile bitmap as the
 * large icon when there is one. Every instance returns the fixed tag "a0", and there is no
 * wearable form.
 */
package app.notifications

import android.app.Notification
import android.content.Context

import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import res.R

class ServiceOnNotification(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    public override fun build2(): Notification {
        builder.setSmallIcon(R.drawable.ic_notification_service_on)

        addResolvedText()
        builder.setLocalOnly(true)

        val bitmap = getProfileBitmap(profile)
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }

        return builder.build()
    }

    public override fun getTag() = "a0"

    public override fun toWear(): NotificationWear? = null
}
