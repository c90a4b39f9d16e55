/*
 * Handles an emergency call by posting an emergency-call notification with a Wear view of the
 * device and then refreshing that device. Unlike check-in and SOS handling, it stores no location.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import com.bumptech.glide.WearSync;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.EmergencyCall;
import com.dallenia.safepath.family.core.data.model.notification.Notification;

import app.overlay.DispatchHolder;

import app.notifications.EmergencyCallNotification;

public class EmergencyCallHandler extends BaseNotificationHandler {

    public EmergencyCallHandler(Context context, Notification<?> notification) {
        super(context, notification);
    }

    @Override
    public void handle() {
        super.handle();

        Notification<?> wrapper = new Notification<>(notification);
        // The cast throws if the payload is not an EmergencyCall; a null payload skips everything.
        EmergencyCall data = (EmergencyCall) wrapper.getData();

        if (data != null) {
            Device device = deviceService.get(notification.getUdid());

            if (device != null) {
                EmergencyCallNotification emergencyCallNotification = new EmergencyCallNotification(context);
                emergencyCallNotification.setNotification(notification);
                emergencyCallNotification.wearDevice = WearSync.toDeviceWear(context, device);
                // Dispatching comes before refreshDevice, whose errors are only logged, so a
                // failed refresh does not stop the alert.
                DispatchHolder.forPayload(emergencyCallNotification).sendNotification();
                refreshDevice(device.getUdid());
            }
        }
    }
}
