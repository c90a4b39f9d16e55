/*
 * Builds an ongoing alert-channel notification saying battery saving is active, with its text
 * taken from string resources and three actions: open settings, dismiss, and never show again. The
 * never action is a broadcast to the nested NeverReceiver, and the dismiss action uses the shared
 * dismiss intent. No Wear payload is produced.
 */
package com.dallenia.safepath.family.core.notificationbar;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.SystemServices;

import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat;


import app.device.ActivityIntents;

import app.notifications.BaseNotification;
import app.notifications.NotificationIntents;

import app.receiver.BaseAppReceiver;

import jonathanfinerty.once.Once;

public final class BatterySavingActivatedNotificationBar extends BaseNotification {

    public static final int notificationId = 0;

    /** The tag this notice is posted and cancelled under. */
    public static final String NOTIFICATION_TAG = "BatterySavingActivatedNotificationBar";

    /**
     * Marks the notice as never to be shown again and dismisses the notification.
     */
    public static class NeverReceiver extends BaseAppReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Once stores this mark persistently, so any later Once check on the same key sees it
            // after restarts; the key string must match wherever that check is made.
            Once.markDone("ONCE_NEVER_SHOW_AGAIN");
            SystemServices.notificationManager(context)
                    .cancel("BatterySavingActivatedNotificationBar", 1);

        }
    }

    /**
     * Fills the builder inherited from BaseNotification and then builds it; the body goes into
     * both the big-text style, shown when the notification is expanded, and the content text,
     * shown when it is collapsed.
     */
    @Override
    public final Notification build2() {
        String title = context.getString(StringIds.notification_battery_save_title);
        String body = context.getString(StringIds.notification_battery_save_body);
        builder.setContentTitle(title);
        BigTextStyle style = new BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setContentText(body);
        builder.setSmallIcon(DrawableRes.ic_notification_battery);

        // The settings intent is wrapped as an activity PendingIntent, so tapping this action
        // opens that screen instead of sending a broadcast.
        builder.addAction(new NotificationCompat.Action(
                DrawableRes.ic_notification_action_setup,
                context.getString(StringIds.notification_battery_save_change_settings),
                NotificationIntents.getActivityIntent(context, ActivityIntents.settingsIntent(context)))
        );
        // The dismiss broadcast uses the same tag string that getTag returns, so the
        // two must change together.
        builder.addAction(new NotificationCompat.Action(
                DrawableRes.ic_clear_white,
                context.getString(StringIds.dismiss),
                NotificationIntents.getBroadcastIntent(context,
                        NotificationIntents.createDismissIntent(context, "BatterySavingActivatedNotificationBar"))));
        // The intent names NeverReceiver by class, so the broadcast is delivered only to that
        // receiver.
        builder.addAction(new NotificationCompat.Action(
                DrawableRes.ic_notification_action_never,
                context.getString(StringIds.notification_battery_save_never),
                NotificationIntents.getBroadcastIntent(context, new Intent(context, NeverReceiver.class))));
        // Ongoing keeps the notification from being cleared along with the user's other
        // notifications.
        builder.setOngoing(true);
        return builder.build();
    }

    public BatterySavingActivatedNotificationBar(Context context) {
        super(context, NotificationBarChannel.ALERTS_CHANNEL);
    }

    @Override
    public final NotificationWear toWear() {
        return null;
    }

    @Override
    public final String getTag() {
        // Holds the same literal as NOTIFICATION_TAG and the tag NeverReceiver cancels with.
        return "BatterySavingActivatedNotificationBar";
    }
}
