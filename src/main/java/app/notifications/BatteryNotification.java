/*
 * Battery alert on the alerts channel, tagged with the device udid, built only when a device image
 * is available, and with no wear form.
 */
package app.notifications;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import app.resources4.DrawableRes;

import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

public final class BatteryNotification extends BaseNotification {
    public BatteryNotification(Context context) {
        super(context, NotificationBarChannel.ALERTS_CHANNEL);
    }

    @Override
    public final String getTag() {
        return device.getUdid();
    }

    @Override
    public final Notification build2() {
        Bitmap deviceImage = getDeviceImage();
        // getDeviceImage is null when setNotification found no device for the udid; then nothing
        // is built.
        if (deviceImage != null) {
            builder.setSmallIcon(DrawableRes.ic_notification_battery);
            builder.setLargeIcon(deviceImage);
            return builder.build();
        }
        return null;
    }

    @Override
    public final NotificationWear toWear() {
        return null;
    }

    /**
     * Adds nothing beyond the base setup.
     */
    @Override
    public final BaseNotification setNotification(com.dallenia.safepath.family.core.data.model.notification.Notification notification) {
        super.setNotification(notification);
        return this;
    }
}
