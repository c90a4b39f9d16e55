/*
 * Handles a broadcast that stops the alert sound player, cancels a notification and, when a
 * boolean extra asks for it, relaunches the main screen. Intents flagged as coming from the
 * full-screen intent are left untouched.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.SystemServices;

import app.di.ActivityComponentBuilderImpl;
import app.notifications.RingNotification;
import app.receiver.BaseAppReceiver;
import app.bootstrap.AlertSoundPlayer;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

public class RingReceiver extends BaseAppReceiver {

    public AlertSoundPlayer ringController;

    public RingReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The player is taken from the session's app component on every receive, so this field is
        // only set once a broadcast has arrived.
        ringController = ((ActivityComponentBuilderImpl) getSession()).appComponent.alertSoundPlayerProvider.get();
        if (intent.getBooleanExtra("EXTRA_FROM_FULL_SCREEN_INTENT", false)) {
            // nothing to do for the full screen intent
        } else {
            ringController.stopPlayback();
            NotificationManager notificationManager = SystemServices.notificationManager(context);
            int notificationId = RingNotification.notificationId;
            notificationManager.cancel("w", 1);
            if (intent.hasExtra("EXTRA_START_MAIN") &&
                    intent.getBooleanExtra("EXTRA_START_MAIN", false)) {
                Intent out = new Intent(context, MainActivity.class);
                // NEW_TASK is required when an activity is started from a receiver's context, and
                // CLEAR_TASK drops any existing task so MainActivity opens on its own.
                out.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(out);
            }
        }
    }

}
