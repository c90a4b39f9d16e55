/*
 * Area entry and exit alert. setNotification reads a GeofenceEvent from the payload, and build2
 * picks the icon by IN/OUT type, fills $address from the event location, and adds map, call and
 * SMS actions as the viewer and the device allow. toWear sends a payload named for the same type.
 * A random UUID per instance is both the wearable dismissal id and the last field of that payload.
 */
package app.notifications;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import app.device.TelephonyUtils;
import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

import java.util.UUID;

public final class GeofenceNotification extends BaseNotification {
    /**
     * This differs per instance, so separate geofence alerts get separate dismissal ids.
     */
    public final String tag = UUID.randomUUID().toString();
    public GeofenceEvent geofenceEvent;

    public GeofenceNotification(Context context) {
        super(context, NotificationBarChannel.ALERTS_CHANNEL);
    }

    @Override
    public final BaseNotification setNotification(com.dallenia.safepath.family.core.data.model.notification.Notification notification) {
        // build2 and toWear return null when this event or its type is missing.
        geofenceEvent = new com.dallenia.safepath.family.core.data.model.notification.Notification<GeofenceEvent>(notification).getData();
        super.setNotification(notification);
        return this;
    }

    @Override
    public final String getTag() {
        // The "m" prefix keeps this tag apart from the plain udid tags that battery and light
        // alerts use for the same device.
        return "m" + device.getUdid();
    }

    @Override
    public final Notification build2() {
        if (geofenceEvent == null || geofenceEvent.getType() == null) {
            return null;
        }

        final int iconId;

        switch (geofenceEvent.getType()) {
            case IN:
                iconId = DrawableRes.ic_notification_area_in;
                break;

            case OUT:
                iconId = DrawableRes.ic_notification_area_out;
                break;

            default:
                return null;
        }

        // This runs before addResolvedText, so the expanded text already contains the address.
        resolveAddress(geofenceEvent.getLocation());

        final Bitmap profileBitmap = getProfileImage();
        // The result is null when profile or viewer is missing, or the profile has neither image
        // URL nor name.
        if (profileBitmap == null) {
            return null;
        }

        builder.setSmallIcon(iconId);
        builder.setLargeIcon(profileBitmap);
        // Kept off bridged devices; toWear builds a separate payload.
        builder.setLocalOnly(true);
        addResolvedText();
        // The map action needs a signed-in user, a known viewer and the family map enabled; it
        // opens through the back-stack builder.
        if (locationService.isLoggedIn() && viewer != null && viewer.getData().isFamilyMapEnabled()) {
            builder.addAction(new androidx.core.app.NotificationCompat.Action(
                    DrawableRes.ic_notification_action_place,
                    context.getString(StringIds.notification_action_map),
                    createBuilderWithBackStack().buildPendingIntent()
            ));
        }

        // Call and SMS actions need a phone that can place calls and a smartphone device reporting
        // telephony. The device must not be this phone itself.
        if (TelephonyUtils.hasTelephony(context) && device.getType() == DeviceType.SmartPhone && device.getData(SmartPhoneData.class).isHasTelephony() && !ownUdid.equals(device.getUdid())) {
            builder.addAction(NotificationIntents.createCallAction(context, device, profile));
            builder.addAction(NotificationIntents.createSmsAction(context, device, profile));
        }

        androidx.core.app.NotificationCompat.WearableExtender extender = new androidx.core.app.NotificationCompat.WearableExtender();
        // The shared dismissal id lets a dismissal on one device clear the matching notification
        // on the others.
        extender.setDismissalId(tag);
        extender.extend(builder);
        return builder.build();
    }

    /**
     * As in build2(), a missing geofenceEvent or type yields null here. It sends the raw body, so any
     * "$address" is not substituted.
     */
    @Override
    public final NotificationWear toWear() {
        String event;
        if (geofenceEvent == null || geofenceEvent.getType() == null) {
            return null;
        }
        switch (geofenceEvent.getType()) {
            case IN:
                event = "NOTIFICATION_GEOFENCE_IN";
                break;

            case OUT:
                event = "NOTIFICATION_GEOFENCE_OUT";
                break;

            default:
                return null;
        }

        // The timestamp comes from WearSync, and the tag and dismissal id match build2's.
        return new NotificationWear(com.bumptech.glide.WearSync.timestamp(), notification.getTitle(), notification.getBody(),
                getTag(),
                wearDevice, event, NotificationBarChannel.ALERTS_CHANNEL,
                tag);
    }
}
