/*
 * Turns an uninstall-attempt notification into an UninstallAttemptNotification for the device
 * named by its udid, and dispatches it. When no device matches, the notification is dropped.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.UninstallAttemptNotification

class UninstallAttemptNotificationHandler(
        context: Context?,
        notification: Notification<*>?,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()

        // Dispatch depends on this lookup. A null device skips sending.
        val device = deviceService.get(notification.udid)
        if (device != null) {
            DispatchHolder.forPayload(UninstallAttemptNotification(context).also {
                it.setNotification(notification)
                it.device = device
            }).sendNotification()
        }
    }

}
