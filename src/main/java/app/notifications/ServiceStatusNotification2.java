/*
 * Service warning whose text depends on the status field: wifi settings, location services off, or
 * update required. Only the update case also opens an update screen when tapped. status must be
 * assigned before build2, and a null status builds nothing. setOnlyAlertOnce keeps a repost of an
 * already showing notification from alerting again.
 */
package app.notifications;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import app.device.ActivityIntents;
import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.ServiceStatusType;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

public final class ServiceStatusNotification2 extends BaseNotification {
    public ServiceStatusType status;

    public ServiceStatusNotification2(Context context) {
        super(context, NotificationBarChannel.SERVICE_STATUS_CHANNEL);
    }

    @Override
    public final String getTag() {
        // The tag is the status's toString, so each status gets its own tag; status must be set
        // first.
        return status.toString();
    }

    @Override
    public final android.app.Notification build2() {
        if (status == null) {
            return null;
        }

        String text = null;
        Intent intent = null;
        // Statuses other than these three leave text and intent null.
        switch (status) {
            case WIFI:
                text = context.getString(StringIds.notification_service_wifi_settings);
                break;

            case LOCATION_SERVICES:
                text = context.getString(StringIds.notification_service_location_off);
                break;

            case UPDATE:
                text = context.getString(StringIds.notification_service_update_required);
                intent = ActivityIntents.createUpdateIntent(context.getPackageName());
                break;
        }
        builder.setOnlyAlertOnce(true);
        builder.setContentTitle(context.getString(StringIds.app_name));
        builder.setContentText(text);
        builder.setSmallIcon(DrawableRes.ic_notification_service_on);
        builder.setAutoCancel(true);

        // Without an update intent, a tap keeps the base launcher intent from the constructor.
        if (intent != null) {
            builder.setContentIntent(NotificationIntents.getActivityIntent(context, intent));
        }

        return builder.build();
    }

    @Override
    public final NotificationWear toWear() {
        return null;
    }
}
