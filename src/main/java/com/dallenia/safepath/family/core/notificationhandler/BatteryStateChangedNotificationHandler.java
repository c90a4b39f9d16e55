/*
 * Posts a battery notification for the device named in the incoming notification, and does nothing
 * if that device is not stored locally.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.Notification;

import app.overlay.DispatchHolder;

import app.notifications.BatteryNotification;

public class BatteryStateChangedNotificationHandler extends BaseNotificationHandler {

    @Override
    public void handle() {
        super.handle();

        Device device = deviceService.get(notification.getUdid());
        // An unknown udid ends handling silently; no fallback notification is posted.
        if (device != null) {
            BatteryNotification data = new BatteryNotification(context);
            data.setNotification(notification);
            data.setDevice(device);
            DispatchHolder.forPayload(data).sendNotification();
        }
    }

    /**
     * The factory builds handlers by reflection through a (Context, Notification) constructor, so
     * this signature must stay public and unchanged.
     */
    public BatteryStateChangedNotificationHandler(Context context, Notification<?> notification) {
        super(context, notification);
    }
}
