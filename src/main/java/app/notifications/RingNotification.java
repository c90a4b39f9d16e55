/*
 * Ring alert on the alerts channel, built only when a profile image is available. The tap,
 * swipe-away, dismiss action and full-screen intent are all broadcasts to RingReceiver, with
 * extras saying which one fired. A tap sends EXTRA_START_MAIN true, while the delete intent and
 * the dismiss action send false.
 */
package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.broadcast.RingReceiver;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

public final class RingNotification extends BaseNotification {
    public static final int notificationId = 0;

    public RingNotification(Context context) {
        super(context, NotificationBarChannel.ALERTS_CHANNEL);
    }

    @Override
    public final String getTag() {
        // A fixed tag, the same for every instance.
        return "w";
    }

    @Override
    public final Notification build2() {
        Bitmap bitmap = getProfileImage();
        if (bitmap != null) {
            // This replaces the base launcher intent, so a tap reaches RingReceiver instead of
            // opening the app directly.
            builder.setContentIntent(createRingIntent(context, true));
            builder.setSmallIcon(DrawableRes.ic_notification_service_on);
            builder.setLargeIcon(bitmap);
            builder.setLocalOnly(true);
            // Swiping the notification away also reaches RingReceiver, with EXTRA_START_MAIN
            // false.
            builder.setDeleteIntent(createRingIntent(context, false));
            builder.addAction(new androidx.core.app.NotificationCompat.Action(DrawableRes.ic_clear_white,
                    context.getString(StringIds.notification_ring_dismiss_action),
                    createRingIntent(context, false)
            ));

            Intent intent = new Intent(context, RingReceiver.class);
            // Marks broadcasts that come from the full-screen intent, apart from tap and dismiss.
            intent.putExtra("EXTRA_FROM_FULL_SCREEN_INTENT", true);
            PendingIntent fullScreenIntent = NotificationIntents.getBroadcastIntent(context, intent);
            builder.setFullScreenIntent(fullScreenIntent, false);
            // high priority flag
            builder.setFullScreenIntent(fullScreenIntent, true);
            // "call" is the value of NotificationCompat.CATEGORY_CALL.
            builder.setCategory("call");
            return builder.build();
        }
        return null;
    }

    @Override
    public final NotificationWear toWear() {
        return null;
    }

    public final PendingIntent createRingIntent(Context context, boolean shouldOpenMap) {
        Intent intent = new Intent(context, RingReceiver.class);
        intent.putExtra("EXTRA_START_MAIN", shouldOpenMap);
        return NotificationIntents.getBroadcastIntent(context, intent);
    }
}
