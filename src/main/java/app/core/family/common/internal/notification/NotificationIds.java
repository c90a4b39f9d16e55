/*
 * Builds the pick-me-up alert for the phone only. build2 sets the place icon and falls back to the
 * device label when there is no resolved text. It adds the device image when getDeviceImage
 * returns one, and points the tap at createBuilder's pending intent.
 */
package app.core.family.common.internal.notification;

import android.content.Context;

import app.resources4.DrawableRes;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

/** A pick-me-up request (the pick-me-up notification), on the alerts channel. */
public final class NotificationIds extends NotificationBuilder {

    public NotificationIds(Context context) {
        super(context, NotificationBarChannel.ALERTS_CHANNEL);
    }

    /** One tag per event, so a later request does not replace this one. */
    @Override
    public String getTag() {
        // With no notification set, the tag is the bare prefix, so such builds share one tag.
        return "PickMeUpNotification" + (notification != null ? notification.getId() : "");
    }

    @Override
    public android.app.Notification build2() {
        builder.setSmallIcon(DrawableRes.ic_notification_action_place);
        if (resolvedText == null && deviceLabel != null) {
            builder.setContentText(deviceLabel);
        }
        android.graphics.Bitmap image = getDeviceImage();
        if (image != null) {
            builder.setLargeIcon(image);
        }
        builder.setContentIntent(createBuilder().buildPendingIntent());
        return builder.build();
    }

    @Override
    public NotificationWear toWear() {
        // There is no wearable copy, so buildWearNotification returns null for this builder.
        return null;
    }
}
