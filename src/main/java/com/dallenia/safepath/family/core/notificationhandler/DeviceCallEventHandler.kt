/*
 * Builds a DeviceCallNotification from a call event and the device named by its udid, and
 * dispatches it. Events whose device cannot be found are dropped.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.DeviceCallNotification

class DeviceCallEventHandler(
        context: Context?,
        notification: Notification<*>?,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()
        // Without a device there is nothing to attach to the builder, so dispatch is skipped.
        val device = deviceService.get(notification.udid)
        if (device != null) {
            DispatchHolder.forPayload(DeviceCallNotification(context).also {
                it.setNotification(notification)
                it.device = device
            }).sendNotification()
        }
    }

}
