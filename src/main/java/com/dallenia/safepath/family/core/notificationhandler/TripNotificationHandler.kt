/*
 * Turns a trip notification into a TripEndNotification and dispatches it after the base handling.
 * No device lookup is involved, so every notification handled here is dispatched.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.TripEndNotification

class TripNotificationHandler(
        context: Context,
        notification: Notification<*>,
):BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()
        DispatchHolder.forPayload(TripEndNotification(context).also {
            it.setNotification(notification)
        }).sendNotification()
    }
}
