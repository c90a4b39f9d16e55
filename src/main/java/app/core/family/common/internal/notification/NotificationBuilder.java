package app.core.family.common.internal.notification;

import android.content.Context;
import android.graphics.Bitmap;

import app.notifications.BaseNotification;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

/**
 * A phone notification plus its wearable twin, as the event handlers post them: buildNotification
 * (BaseNotification's) for the phone, buildWearNotification for the watch, and photo (the device's image) for the
 * watch's picture.
 */
public abstract class NotificationBuilder extends BaseNotification {

    /** The device's image URL, set with the notification; null when the device has none. */
    public String photo;

    /** How the device is named in the texts, set by the handler. */
    public String deviceLabel;

    protected NotificationBuilder(Context context, NotificationBarChannel channel) {
        super(context, channel);
    }

    @Override
    public BaseNotification setNotification(Notification notification) {
        super.setNotification(notification);
        photo = device != null ? device.getImageUrl() : null;
        return this;
    }

    public final NotificationWear buildWearNotification() {
        return toWear();
    }

    /** Null for no URL or an image that cannot be loaded. */
    public final Bitmap loadBitmap(String url, boolean useWearHeight) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return loadImage(url, useWearHeight);
    }
}
