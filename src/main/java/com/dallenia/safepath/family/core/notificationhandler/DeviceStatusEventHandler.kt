/*
 * Turns a device status event into a DeviceStatusNotification carrying both the notification and
 * the device looked up by its udid. It dispatches that only if the lookup succeeds.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.overlay.DispatchHolder

import app.notifications.DeviceStatusNotification

class DeviceStatusEventHandler(
        context: Context?,
        notification: Notification<*>?,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()
        // A null device ends handling silently after super.handle() has already run.
        val device = deviceService.get(notification.udid)
        if (device != null) {
            DispatchHolder.forPayload(DeviceStatusNotification(context).also {
                it.setNotification(notification)
                it.device = device
            }).sendNotification()
        }
    }

}
