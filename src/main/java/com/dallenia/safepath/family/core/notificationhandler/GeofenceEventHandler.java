/*
 * Handles a geofence event by posting a geofence notification with a Wear view of the device, then
 * storing the event's location on that device. It calls no refreshDevice step afterwards.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import com.bumptech.glide.WearSync;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;
import com.dallenia.safepath.family.core.data.model.notification.Notification;

import app.overlay.DispatchHolder;

import app.notifications.GeofenceNotification;

public class GeofenceEventHandler extends BaseNotificationHandler {

    @Override
    public void handle() {
        super.handle();

        Notification<?> wrapper = new Notification<>(notification);
        // The cast throws if the payload is not a GeofenceEvent.
        GeofenceEvent data = (GeofenceEvent) wrapper.getData();

        if (data != null) {
            Device device = deviceService.get(notification.getUdid());

            if (device != null) {
                GeofenceNotification geofenceNotification = new GeofenceNotification(context);
                geofenceNotification.setNotification(notification);
                geofenceNotification.wearDevice = WearSync.toDeviceWear(context, device);
                DispatchHolder.forPayload(geofenceNotification).sendNotification();
                // The location is written only when the stored device's data is LocationData;
                // otherwise the device is left as it is.
                updateDeviceLocation(device.getUdid(), data.getLocation(), notification.getCreatedAt());
            }
        }
    }

    /**
     * The factory needs this public (Context, Notification) constructor to build the handler by
     * reflection.
     */
    public GeofenceEventHandler(Context context, Notification<?> notification) {
        super(context, notification);
    }
}
