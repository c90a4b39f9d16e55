/*
 * After the base handling, wraps the incoming collision notification in a CollisionNotification
 * and dispatches it through DispatchHolder. No device lookup is done, so it is always sent.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.CollisionNotification

class CollisionNotificationHandler(
        context: Context,
        notification: Notification<*>,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()
        DispatchHolder.forPayload(CollisionNotification(context).also {
            it.setNotification(notification)
        }).sendNotification()
    }
}
