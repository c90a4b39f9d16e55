/*
 * Turns a panic-alert push into local alerts. It reads the PanicAlertEvent from the incoming
 * notification, looks up the sending device, and builds and posts a phone notification and a
 * wearable copy. It then records the alert's location and the notification's date as the device's
 * latest position, and refreshes the device. When the payload or the device is missing, nothing is
 * posted or updated.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.family.common.internal.notification.PanicAlertNotificationBuilder;
import app.core.family.common.internal.util.NotificationManagers;
import app.core.family.common.internal.util.OrdinalCounter;

import com.google.android.gms.wearable.Asset;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.data.model.notification.PanicAlertEvent;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;

import timber.log.Timber;

public class PanicAlertEventHandler extends BaseNotificationHandler {

    public PanicAlertEventHandler(Context context, Notification<?> notification) {

        super(context, notification);
    }

    @Override
    public void handle() {

        Timber.i("handle");
        // Re-wraps the untyped inherited notification as Notification<PanicAlertEvent> so that
        // getData returns the typed payload.
        Notification<PanicAlertEvent> notification = new Notification<>(this.notification);
        PanicAlertEvent panicAlert = notification.getData();
        if (panicAlert != null) {
            Device device = deviceService.get(this.notification.getUdid());
            if (device != null) {
                PanicAlertNotificationBuilder notificationBuilder = new PanicAlertNotificationBuilder(context);
                notificationBuilder.setNotification(this.notification);
                // Set on the builder before the two build calls below, so both built forms are
                // made after the label is in place.
                notificationBuilder.deviceLabel = OrdinalCounter.getDeviceLabel(context, device);
                android.app.Notification n = notificationBuilder.buildNotification();
                NotificationWear nw = notificationBuilder.buildWearNotification();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // On API 26 and later a notification is shown only if its channel exists, so
                    // the channel is created before notify.
                    NotificationManagers.getNotificationManager(notificationBuilder.context).createNotificationChannel(notificationBuilder.channel);
                }
                if (n != null) {
                    // Posted under the builder's tag with the fixed id 1, so a later notification
                    // with the same tag replaces this one instead of stacking.
                    NotificationManagers.getNotificationManager(notificationBuilder.context).notify(notificationBuilder.getTag(), 1, n);
                }
                if (nw != null) {
                    Timber.d("Sending NotificationWear: %s", nw.toString());
                    // If the photo cannot be loaded, the wear message is still sent, with a null
                    // asset.
                    Bitmap bitmap = notificationBuilder.loadBitmap(notificationBuilder.photo, true);
                    Asset assetPhoto = bitmap != null ? OrdinalCounter.createAsset(bitmap) : null;
                    OrdinalCounter.sendWearNotification(notificationBuilder.context, nw, assetPhoto, null);
                }
                // Runs after the posting steps whether or not n or nw was null.
                updateDeviceLocation(device.getUdid(), panicAlert.getLocation(), this.notification.getDate());
                refreshDevice(device.getUdid());
            }
        }
    }
}
