/*
 * Turns a scheduled-alert push notification into a system notification. It dispatches a
 * ScheduledAlertNotificationBuilder through DispatchHolder, but only when the typed ScheduledAlert
 * payload is present.
 */
package com.dallenia.safepath.family.core.notificationhandler.minovik

import android.content.Context
import timber.log.Timber
import app.notifications.ScheduledAlertNotificationBuilder
import app.overlay.DispatchHolder
import com.dallenia.safepath.family.core.data.model.notification.Notification
import com.dallenia.safepath.family.core.data.model.notification.ScheduledAlert
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler

class ScheduledAlertHandler(
    context: Context,
    notification: Notification<*>,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        Timber.i("handle")
        // A null payload dispatches nothing. Otherwise the builder is given the original wrapped
        // notification, not the parsed data.
        Notification<ScheduledAlert>(notification).data?.let {
            DispatchHolder.forPayload(ScheduledAlertNotificationBuilder(context)
                .apply {
                    setNotification(this@ScheduledAlertHandler.notification)
                })
                .sendNotification()
        }
    }

}
