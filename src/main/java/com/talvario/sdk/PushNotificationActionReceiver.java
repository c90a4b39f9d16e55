package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvario.sdk.types.MessageUUID;

/**
 * Hears the delete intent NotificationHelper puts on a pushed message's notification and records,
 * in the SDK log, that the user dismissed the message with that id.
 */
public class PushNotificationActionReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_NOTIFICATION_DISMISSED = "com.talvario.action.PUSH_NOTIFICATION_DISMISSED";
    private static final String TAG = "PushNotificationActionReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_PUSH_NOTIFICATION_DISMISSED.equals(intent.getAction())) {
            return;
        }
        String uuid = intent.getStringExtra(MessageUUID.EXTRA_MESSAGE_UUID);
        CLog.i(TAG, "push notification dismissed, message=" + uuid);
    }
}
