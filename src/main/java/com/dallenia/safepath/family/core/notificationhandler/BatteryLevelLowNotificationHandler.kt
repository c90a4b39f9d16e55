/*
 * Turns a low-battery notification into a BatteryLowNotification for its device and dispatches it,
 * but only when the device can be found.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.BatteryLowNotification

class BatteryLevelLowNotificationHandler(
    context: Context?,
    notification: Notification<*>?,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()
        // The notification's udid selects the device. A null result means nothing is dispatched.
        val device = deviceService.get(notification.udid)
        if (device != null) {
            DispatchHolder.forPayload(BatteryLowNotification(context).also {
                it.setNotification(notification)
                it.device = device
            }).sendNotification()
        }
    }
}
