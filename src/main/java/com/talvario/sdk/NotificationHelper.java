/*
 * Base class that posts app notifications: subclasses supply the channel, title, icon, channel id
 * and main activity, and the constructor sets up the channel and records the main activity as the
 * push notification target in the app configuration. A push message or plain text becomes a
 * notification whose tap opens a URL in a browser or launches the main activity with extras naming
 * a fragment, friend or dialog, built through a task stack. A rolling counter gives task-stack and
 * dismiss pending intents their request codes within a band of 1000, so under FLAG_UPDATE_CURRENT
 * a new one does not replace the extras of a recent one.
 */
package com.talvario.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.talvario.sdk.types.MessageUUID;

import java.util.Random;

import androidx.core.app.TaskStackBuilder;
import androidx.core.app.NotificationCompat;

public abstract class NotificationHelper {
    public final Context appContext;
    public final NotificationManager notificationManager;
    public Random random;
    /**
     * Lower boundary of the request code band; the first code handed out is 3001.
     */
    private int notificationIdCounter = 3000;

    /**
     * Abstract methods are called from this constructor, so subclass overrides run before subclass
     * fields are initialized and must not rely on them.
     */
    public NotificationHelper(Context ctx) {
        appContext = ctx.getApplicationContext();
        this.random = new Random();
        notificationManager = (NotificationManager) ctx.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        setupNotificationChannel();

        // Set typical notification receiver component for push notifications:
        ComponentName notePushCn = new ComponentName(appContext,
                getMainActivityClass());
        // The cast requires the stored configuration to be an AppConfiguration; any other type
        // makes construction throw ClassCastException.
        AppConfiguration appConfigs = (AppConfiguration) AppConfiguration.getConfiguration(appContext);
        appConfigs.setComponentNameForPushNotification(notePushCn);
    }

    public abstract void setupNotificationChannel();

    public abstract String getContentTitle();

    public abstract int getIcon();

    public abstract String getNotificationChannelId();

    public abstract Class<? extends Activity> getMainActivityClass();

    /**
     * Builds one notification from the subclass channel, title and icon, plus an optional action,
     * body text, dismiss hook and the given tap intent, then posts it under noteId.
     */
    private void showNotification(String text, PendingIntent pending, int noteId, NotificationCompat.Action notificationAction, MessageUUID messageUUID) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, getNotificationChannelId());
        notificationBuilder.setContentTitle(getContentTitle());
        notificationBuilder.setSmallIcon(getIcon());

        if (notificationAction != null) {
            notificationBuilder.addAction(notificationAction);
        }


        // Null or empty text leaves the body unset. Text longer than 20 characters, for example
        // 21, also gets the big-text style.
        if ((null != text) && (!text.isEmpty())) {
            if (text.length() > 20) {
                final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(text);
                notificationBuilder.setStyle(bigTextStyle);
            }
            notificationBuilder.setContentText(text);
        }

        // record when the notification gets dismissed
        if (messageUUID != null) {
            // The delete intent carries the message UUID to PushNotificationActionReceiver and
            // takes its own request code, so one message's dismiss extras are not replaced by
            // another's.
            Intent dismissIntent = new Intent(appContext.getApplicationContext(), PushNotificationActionReceiver.class);
            dismissIntent.setAction("com.talvario.action.PUSH_NOTIFICATION_DISMISSED");
            messageUUID.addToIntentExtras(dismissIntent);
            PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(
                    appContext.getApplicationContext(), nextNotificationId(), dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setDeleteIntent(dismissPendingIntent);
        }

        notificationBuilder.setContentIntent(pending);
        Notification built = notificationBuilder.build();
        // Auto-cancel removes the notification once the user taps it.
        built.flags |= Notification.FLAG_AUTO_CANCEL;

        // Zero means no fixed id, so a random int is used, possibly negative and rarely colliding;
        // a non-zero id replaces any notification already posted with the same id.
        if (noteId == 0) {
            noteId = random.nextInt();
        }

        notificationManager.notify(noteId, built);
        CLog.d("ContextOnlyNotificationHelper", "posted note id=" + noteId);
    }

    /**
     * Cancels only the ids in PushMessage.INFO_NOTE_LIST; notifications posted under other or
     * random ids stay.
     */
    public void cancelNotificationsOnAppForegrounding() {
        CLog.v("ContextOnlyNotificationHelper", "cancelNotificationsOnAppForegrounding");

        //Clean up all info only statusbar notes when the app is opened
        for (int i = 0; i < PushMessage.INFO_NOTE_LIST.length; i++) {
            notificationManager.cancel(PushMessage.INFO_NOTE_LIST[i]);
        }
    }

    /**
     * A target URL without a target view opens the browser; a URL together with a view, or no URL
     * at all, goes to the main activity and the URL is not used.
     */
    public void postNotification(PushMessage currentPush, NotificationCompat.Action notificationAction) {
        if ((null != currentPush.targetUrl) && (null == currentPush.targetView)) {
            // if URL targetted and fragment not specified, open the URL by using ACTION_VIEW:
            Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW);
            openBrowserIntent.setData(Uri.parse(currentPush.targetUrl));
            openBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 is fixed here, yet pending intents for different URLs stay distinct
            // because the data URI is part of intent matching.
            PendingIntent pendingOpenBrowser = PendingIntent.getActivity(appContext, 0,
                    openBrowserIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            showNotification(currentPush.customText, pendingOpenBrowser, currentPush.noteId, notificationAction, currentPush.messageUUID);

        } else {
            Bundle b = new Bundle();

            // Only this exact note id adds the open-dialog flag extra.
            if (currentPush.noteId == 45017) {
                b.putBoolean("com.talvario.drivewell.NOTIFICATION_OPEN_FB_DIALOG", true);
            }
            if (currentPush.targetView != null) {
                b.putString("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION", currentPush.targetView);
            }

            // Only positive friend ids are passed along; 0 or a negative value means no friend.
            if (currentPush.targetFriendId > 0) {
                b.putInt("com.talvario.drivewell.NOTIFICATION_TARGET_FRIEND_ID", currentPush.targetFriendId);
            }

            PendingIntent goToFragment = buildPendingIntent(b);
            showNotification(currentPush.customText, goToFragment, currentPush.noteId, notificationAction, currentPush.messageUUID);
        }
    }

    /**
     * Plain-text path without URL, friend or dialog: the tap always opens the main activity, with
     * the fragment extra only when targetView is non-null.
     */
    public void postNotification(String customText, String targetView, int noteId, NotificationCompat.Action notificationAction, MessageUUID messageUUID){
        Bundle b = new Bundle();

        if (targetView != null) {
            b.putString("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION", targetView);
        }

        PendingIntent goToFragment = buildPendingIntent(b);
        showNotification(customText, goToFragment, noteId, notificationAction, messageUUID);
    }

    /**
     * Targets the main activity explicitly and adds its declared parent stack, so back navigation
     * from the opened screen follows the manifest hierarchy; a null bundle just yields no extras.
     */
    private PendingIntent buildPendingIntent(Bundle b) {
        ComponentName cn = new ComponentName(appContext, getMainActivityClass());

        Intent notificationIntent = new Intent();
        notificationIntent.setComponent(cn);
        if (b != null) {
            notificationIntent.putExtras(b);
        }

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        // A fresh request code per call keeps each notification's extras apart even though every
        // intent targets the same component.
        return stackBuilder.getPendingIntent(nextNotificationId(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // cycles between 3001 and 4000
    private int nextNotificationId() {
        int widthOfBand = 1000;
        int boundary = 3000;
        notificationIdCounter++;
        // For example, after 4000 the counter becomes 4001, which exceeds 3000 + 1000 and resets
        // to 3001, so codes repeat after 1000 calls.
        if (notificationIdCounter > (boundary + widthOfBand)) {
            // reset
            notificationIdCounter = boundary+1;
        }
        return notificationIdCounter;
    }

    /**
     * Notifications posted with id 0 got a random id that is only logged, so callers have no id to
     * cancel them with here.
     */
    public void cancelNotification(int noteId) {
        notificationManager.cancel(noteId);
    }

    public Context getContext() {
        return appContext;
    }
}
