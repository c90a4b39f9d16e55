/*
 * Tracks how many activities are started but not yet stopped, and the app counts as in the
 * foreground while that number is above zero. As lifecycle callbacks, the single enum instance
 * reacts to two transitions. When an activity starts while none is visible, it stops a playing
 * alert sound and cancels a notification. When the last visible activity stops and a PIN code is
 * set, it records the time in the PIN lock preferences. Resume and pause are forwarded to Adjust.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.compose.ui.platform.SystemServices;

import com.adjust.sdk.Adjust;

import java.util.concurrent.atomic.AtomicInteger;

import app.resources4.BaseApplication;

import app.notifications.RingNotification;

public enum ActivityTracker implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * Atomic so the count stays consistent if callbacks come from more than one thread; it is
     * raised in onActivityStarted and lowered in onActivityStopped.
     */
    private final AtomicInteger visibleActivityCount = new AtomicInteger();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so only the move from zero visible activities triggers
        // this. Going from activity A to B starts B before A stops, so the count goes 1, 2, 1 and
        // never passes through zero.
        if (!isOnForeground()) {
            AlertSoundPlayer alertSoundPlayer = BaseApplication.instance.component.alertSoundPlayerProvider.get();
            // a sound still playing is stopped and its notification removed once the app comes to the foreground
            synchronized (alertSoundPlayer) {
                MediaPlayer mediaPlayer = alertSoundPlayer.mediaPlayer;
                // A null player means no sound was ever prepared; a prepared but finished sound is
                // left alone.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    alertSoundPlayer.stopPlaying();
                    NotificationManager manager = SystemServices.notificationManager(alertSoundPlayer.context);
                    int notificationId = RingNotification.notificationId;
                    manager.cancel("w", 1);
                }
            }
        }
        visibleActivityCount.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        visibleActivityCount.decrementAndGet();

        // Read after the decrement: zero means no started activity is left, and only then is the
        // background time recorded.
        if (visibleActivityCount.intValue() == 0) {
            PinLockStore pinLockStore = BaseApplication.instance.component.pinLockStore();
            if (pinLockStore.hasPinCode()) {
                pinLockStore.preferences.edit().putLong("PREFS_APPLICATION_BACKGROUND_TIME_STAMP", System.currentTimeMillis()).apply();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public boolean isOnForeground() {
        return visibleActivityCount.get() > 0;
    }
}
