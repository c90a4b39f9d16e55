/*
 * Handles a check-in event by posting a check-in notification that carries a Wear view of the
 * device, then storing the event's location on that device and refreshing it. Nothing happens if
 * the payload is null or the device is not stored.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import com.bumptech.glide.WearSync;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.CheckInEvent;
import com.dallenia.safepath.family.core.data.model.notification.Notification;

import app.overlay.DispatchHolder;

import app.notifications.CheckInNotification;

public class CheckInEventHandler extends BaseNotificationHandler {

    public CheckInEventHandler(Context context, Notification<?> notification) {
        super(context, notification);
    }

    @Override
    public void handle() {
        super.handle();

        Notification<?> wrapper = new Notification<>(notification);
        // The cast throws if the payload is not a CheckInEvent.
        CheckInEvent data = (CheckInEvent) wrapper.getData();

        if (data != null) {
            Device device = deviceService.get(notification.getUdid());

            if (device != null) {
                CheckInNotification checkInNotification = new CheckInNotification(context);
                checkInNotification.setNotification(notification);
                checkInNotification.wearDevice = WearSync.toDeviceWear(context, device);
                // The alert is dispatched before the device updates, so it goes out even if those
                // later calls report an error, which they only log.
                DispatchHolder.forPayload(checkInNotification).sendNotification();
                updateDeviceLocation(device.getUdid(), data.getLocation(), notification.getCreatedAt());
                // Runs after the location update, so the refresh step comes last.
                refreshDevice(device.getUdid());
            }
        }
    }
}
