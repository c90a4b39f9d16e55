/*
 * Cancels the notification named by the EXTRA_NOTIFICATION_TAG and EXTRA_NOTIFICATION_ID extras.
 * It does nothing when the tag is null or empty or the id is missing, since -1 is the default.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.compose.ui.platform.SystemServices;

import app.receiver.BaseAppReceiver;

public class DismissReceiver extends BaseAppReceiver {

    @Override
    public final void onReceive(Context context, final Intent intent) {
        String tag = intent.getStringExtra("EXTRA_NOTIFICATION_TAG");
        int id = intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1);
        if (!TextUtils.isEmpty(tag) && id != -1) {
            SystemServices.notificationManager(context).cancel(tag, id);
        }
    }
}
