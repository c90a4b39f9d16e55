package app.service.callbacks

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import app.base.core.common.lib.di.component.ServiceActivityComponent
import app.notifications.BaseNotification
import app.resources4.BaseApplication

/**
 * Base of the services that run in the foreground (the legacy-account syncs, location): a
 * subclass names its notification id, and startForegroundNotification puts the service in the
 * foreground with the given notification, on its channel.
 */
abstract class ForegroundNotificationService : Service() {

    /** The log tag of the service, its class name unless a subclass names another. */
    open val tag: String
        get() = javaClass.simpleName

    abstract fun notificationId(): Int

    /** The service's component over the app component (see ServiceActivityComponent). */
    val activityComponent: Any
        get() = ServiceActivityComponent(BaseApplication.instance.component)

    fun startForegroundNotification(notification: BaseNotification) {
        // The channel is created before the notification is posted on it; creating an existing
        // channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notification.channel)
        }
        startForeground(notificationId(), notification.build2())
    }
}
