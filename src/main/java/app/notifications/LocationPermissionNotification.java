/*
 * Persistent prompt on the location channel asking for background location access. build2 ignores
 * any notification data: it sets a fixed title and text and replaces the base tap intent. The tap
 * opens an activity whose class is named by a string resource. The notification stays until acted
 * on: an allow action opens the same activity and a dismiss action is broadcast to
 * BackgroundLocationRequiredReceiver.
 */
package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.device.ResourceClassLoader;
import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.broadcast.BackgroundLocationRequiredReceiver;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

public final class LocationPermissionNotification extends BaseNotification {
    public static final int notificationId = 0;

    public LocationPermissionNotification(Context context) {
        super(context, NotificationBarChannel.LOCATION_CHANNEL);
    }

    @Override
    public final String getTag() {
        // A fixed tag, the same for every instance.
        return "b";
    }

    @Override
    public final Notification build2() {
        String title = context.getString(StringIds.app_name);
        String description = context.getString(StringIds.notification_location_permission_access_background_required_content);
        builder.setContentTitle(title);
        builder.setContentText(description);
        // The big-text style shows the whole description when expanded.
        androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
        style.bigText(description);
        builder.setStyle(style);
        builder.setSmallIcon(DrawableRes.ic_notification_service_on);

        // The activity class is resolved at run time from a string resource.
        Intent openAppIntent = new Intent(context, ResourceClassLoader.loadClassFromResource(context, StringIds.LocationPermissionActivity));
        builder.setContentIntent(NotificationIntents.getActivityIntent(context, openAppIntent));
        // ongoing event flag
        builder.setOngoing(true);
        // Overrides the base setAutoCancel(true), so a tap leaves it posted.
        builder.setAutoCancel(false);

        // A separate intent gets its own random request code in getActivityIntent.
        Intent openAppActionIntent = new Intent(context, ResourceClassLoader.loadClassFromResource(context, StringIds.LocationPermissionActivity));
        builder.addAction(new androidx.core.app.NotificationCompat.Action(DrawableRes.ic_done_white, context.getString(StringIds.notification_location_permission_access_background_required_allow_action),
                (NotificationIntents.getActivityIntent(context, openAppActionIntent))));

        Intent cancelIntent = new Intent(context, BackgroundLocationRequiredReceiver.class);
        // Dismissing goes to a broadcast receiver rather than to an activity.
        PendingIntent cancelPendingIntent = NotificationIntents.getBroadcastIntent(context, cancelIntent);

        builder.addAction(new androidx.core.app.NotificationCompat.Action(DrawableRes.ic_clear_white, context.getString(StringIds.notification_location_permission_access_background_required_dismiss_action), cancelPendingIntent));

        return builder.build();
    }

    @Override
    public final NotificationWear toWear() {
        return null;
    }
}
