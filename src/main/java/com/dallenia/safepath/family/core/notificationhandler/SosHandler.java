/*
 * Handles an SOS by posting an SOS notification with a Wear view of the device, then storing the
 * SOS location on the device and refreshing it. Nothing happens if the payload is null or the
 * device is not stored.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import com.bumptech.glide.WearSync;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.data.model.notification.Sos;

import app.overlay.DispatchHolder;

import app.notifications.SosNotification;

public class SosHandler extends BaseNotificationHandler {

    public SosHandler(Context context, Notification<?> notification) {
        super(context, notification);
    }

    @Override
    public void handle() {
        super.handle();

        Notification<?> wrapper = new Notification<>(notification);
        // The cast throws if the payload is not an Sos.
        Sos data = (Sos) wrapper.getData();

        if (data != null) {
            Device device = deviceService.get(notification.getUdid());

            if (device != null) {
                SosNotification sosNotification = new SosNotification(context);
                sosNotification.setNotification(notification);
                sosNotification.wearDevice = WearSync.toDeviceWear(context, device);
                // The alert goes out first, so failures in the later device calls, which are only
                // logged, cannot hold it back.
                DispatchHolder.forPayload(sosNotification).sendNotification();
                updateDeviceLocation(device.getUdid(), data.getLocation(), notification.getCreatedAt());
                // Called after the location update, keeping the same order as check-in handling.
                refreshDevice(device.getUdid());
            }
        }
    }
}
