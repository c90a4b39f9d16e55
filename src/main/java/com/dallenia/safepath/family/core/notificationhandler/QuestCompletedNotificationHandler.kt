/*
 * Converts a quest-completed notification into a QuestNotificationBuilder for the matching device
 * and dispatches it. When the udid does not resolve to a device, nothing is dispatched.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.QuestNotificationBuilder

class QuestCompletedNotificationHandler(
        context: Context?,
        notification: Notification<*>?,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()

        // The builder needs both the notification and the device, so an unknown udid skips
        // dispatch.
        val device = deviceService.get(notification.udid)
        if (device != null) {
            DispatchHolder.forPayload(QuestNotificationBuilder(context).also {
                it.setNotification(notification)
                it.device = device
            }).sendNotification()
        }
    }
}
