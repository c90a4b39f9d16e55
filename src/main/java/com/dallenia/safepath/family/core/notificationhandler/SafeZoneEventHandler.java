/*
 * Turns a safe-zone push into local alerts. It unwraps the SafeZoneEvent, finds the device the
 * push concerns, and posts a phone notification and a wearable copy labelled for that device. It
 * then stores the event's location with the notification's date as the device's position. A
 * missing payload or an unknown device ends handling with nothing posted, and unlike the panic
 * handler it does not refresh the device afterwards.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.family.common.internal.notification.SafeZoneNotificationBuilder;
import app.core.family.common.internal.util.NotificationManagers;
import app.core.family.common.internal.util.OrdinalCounter;

import com.google.android.gms.wearable.Asset;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.data.model.notification.SafeZoneEvent;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;

import timber.log.Timber;

public class SafeZoneEventHandler extends BaseNotificationHandler {

    public SafeZoneEventHandler(Context context, Notification<?> notification) {

        super(context, notification);
    }

    @Override
    public void handle() {

        Timber.i("handle");
        // Typed copy of the inherited notification, so that getData yields a SafeZoneEvent.
        Notification<SafeZoneEvent> notification = new Notification<>(this.notification);
        SafeZoneEvent safeZone = notification.getData();
        if (safeZone != null) {
            // The device is found by the notification's udid, not by any field of the event.
            Device device = deviceService.get(this.notification.getUdid());
            if (device != null) {
                SafeZoneNotificationBuilder notificationBuilder = new SafeZoneNotificationBuilder(context);
                notificationBuilder.setNotification(this.notification);
                // The label is set before the build calls below, so both built forms are made
                // after it is in place.
                notificationBuilder.deviceLabel = OrdinalCounter.getDeviceLabel(context, device);
                android.app.Notification n = notificationBuilder.buildNotification();
                NotificationWear nw = notificationBuilder.buildWearNotification();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // The channel must exist on API 26 and later before notify, or the post is not
                    // shown.
                    NotificationManagers.getNotificationManager(notificationBuilder.context).createNotificationChannel(notificationBuilder.channel);
                }
                if (n != null) {
                    // The fixed id 1 with the builder's tag makes a newer safe-zone alert replace
                    // the previous one under that tag.
                    NotificationManagers.getNotificationManager(notificationBuilder.context).notify(notificationBuilder.getTag(), 1, n);
                }
                if (nw != null) {
                    Timber.d("Sending NotificationWear: %s", nw.toString());
                    Bitmap bitmap = notificationBuilder.loadBitmap(notificationBuilder.photo, true);
                    Asset assetPhoto = bitmap != null ? OrdinalCounter.createAsset(bitmap) : null;
                    OrdinalCounter.sendWearNotification(notificationBuilder.context, nw, assetPhoto, null);
                }
                // The location comes from the event payload, while the time comes from the
                // notification envelope.
                updateDeviceLocation(device.getUdid(), safeZone.getLocation(), this.notification.getDate());
            }
        }
    }
}
