/*
 * Handles the clear action of an SOS notification: it asks the device service, asynchronously, to
 * clear the device named in the intent, and it cancels the notification by its tag and id.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.compose.ui.platform.SystemServices;

import app.detail.actions.ClearOption;
import app.receiver.BaseAppReceiver;
import app.resources4.BaseApplication;
import timber.log.Timber;

/**
 * The "Clear SOS" action of an SOS notification (admins only): clears the SOS of the device the
 * notification is about and removes the notification.
 */
public class ClearSosReceiver extends BaseAppReceiver {

    @Override
    public final void onReceive(Context context, final Intent intent) {
        String udid = intent.getStringExtra("EXTRA_DEVICE_UDID");
        String tag = intent.getStringExtra("EXTRA_NOTIFICATION_TAG");
        // -1 marks a missing id; the cancel below needs both a tag and a real id.
        int id = intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1);
        if (!TextUtils.isEmpty(udid)) {
            // Kept pending until the clear request ends, whether it succeeds or fails, and a
            // failure is only logged.
            PendingResult pending = goAsync();
            BaseApplication.instance.component.deviceServiceProvider.get()
                    .clearDevice(udid, ClearOption.DEFAULT)
                    .ignoreElement()
                    .doFinally(pending::finish)
                    .subscribe(() -> { }, Timber::w);
        }
        if (!TextUtils.isEmpty(tag) && id != -1) {
            SystemServices.notificationManager(context).cancel(tag, id);
        }
    }
}
