/*
 * Posts a service notification for any legal-document update, with no device lookup and no check
 * on the payload.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import com.dallenia.safepath.family.core.data.model.notification.Notification;

import app.overlay.DispatchHolder;

import app.notifications.ServiceNotification;

public class LegalDocumentUpdateNotificationHandler extends BaseNotificationHandler {

    @Override
    public void handle() {
        super.handle();

        ServiceNotification serviceNotification = new ServiceNotification(context);
        serviceNotification.setNotification(notification);
        // This is dispatched every time, since nothing in the method can skip it.
        DispatchHolder.forPayload(serviceNotification).sendNotification();
    }

    public LegalDocumentUpdateNotificationHandler(Context context, Notification<?> notification) {
        super(context, notification);
    }
}
