/*
 * Turns a power-save-mode notification into a PowerSaveNotification for the device it names, and
 * dispatches it. When the device lookup returns null, nothing is sent.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.PowerSaveNotification

class PowerSaveModeNotificationHandler(
        context: Context?,
        notification: Notification<*>?,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()
        // The lookup happens after super.handle(), so the base handling runs even for unknown
        // devices.
        val device = deviceService.get(notification.udid)
        if (device != null) {
            DispatchHolder.forPayload(PowerSaveNotification(context).also {
                it.setNotification(notification)
                it.device = device
            }).sendNotification()
        }
    }
}
