/*
 * Logs the call, then wraps the incoming notification in a ServiceOnNotification and dispatches it
 * through DispatchHolder.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification

import app.notifications.ServiceOnNotification

import timber.log.Timber

class TamperedPermissionsNotificationHandler(
        context: Context,
        notification: Notification<*>,
) : BaseNotificationHandler(context, notification) {

    /**
     * Unlike the other handlers shown, this one does not call super.handle(). It only logs and
     * dispatches, with no device lookup.
     */
    override fun handle() {
        Timber.i("handle")
        DispatchHolder.forPayload(ServiceOnNotification(context).also {
            it.setNotification(notification)
        }).sendNotification()
    }

}
