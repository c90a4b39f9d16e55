/*
 * Wraps one ServiceStatusNotification2 and passes each read and write through to it. The context,
 * channel, status, built notification and tag all come from that one object.
 */
package app.family.core.shared.main.notificationbar

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import app.notifications.ServiceStatusNotification2
import com.dallenia.safepath.family.core.data.model.ServiceStatusType

/** The service-status notice (e.g. Wi-Fi scanning off), built by [ServiceStatusNotification2]. */
class ServiceStatusNotificationBar(context: Context) {

    private val notification = ServiceStatusNotification2(context)

    val context: Context
        get() = notification.context

    val channel: NotificationChannel
        get() = notification.channel

    /**
     * The setter writes straight into the wrapped object. Nothing is built until buildNotification
     * is called.
     */
    var serviceStatusType: ServiceStatusType?
        get() = notification.status
        set(value) {
            notification.status = value
        }

    fun buildNotification(): Notification? = notification.build2()

    fun getNotificationTag(): String = notification.tag
}
