/*
 * Handles an SOS clear notification. It reads the notification as a Notification<SosClear>,
 * dispatches a SosClearNotificationBuilder, then calls refreshDevice for the sending device. Both
 * steps need typed data and a udid.
 */
package com.dallenia.safepath.family.core.notificationhandler

import android.content.Context

import app.overlay.DispatchHolder

import com.dallenia.safepath.family.core.data.model.notification.Notification
import com.dallenia.safepath.family.core.data.model.notification.SosClear

import app.notifications.SosClearNotificationBuilder

class SosClearHandler(
    context: Context?,
    notification: Notification<*>?,
) : BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()

        // Wraps the generic notification in Notification<SosClear> to read its data as SosClear.
        val sos = Notification<SosClear>(notification).data
        val udid = notification.udid
        // If either the SOS data or the udid is null, neither the dispatch nor the refresh
        // happens.
        if (sos != null && udid != null) {
            DispatchHolder.forPayload(SosClearNotificationBuilder(context).also {
                it.setNotification(notification)
            }).sendNotification()

            // Runs after dispatch and only with the non-null udid checked above.
            refreshDevice(udid)
        }
    }

}
