/*
 * Runs on boot for a logged-in user: it records a boot timestamp in the UtcClock's preferences,
 * then brings foreground and background tracking in line with the current location permissions.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.bootstrap.AppPermissions;
import app.ixvino.UtcClock;
import app.di.ActivityComponentBuilderImpl;
import app.location.ConfigStore;
import timber.log.Timber;
import app.receiver.LoggedInReceiver;

import com.dallenia.safepath.family.core.data.model.LocationPermission;

public class BootReceiver extends LoggedInReceiver {

    public AppPermissions locationPermissionStore;
    public ConfigStore locationController;

    @Override
    public final void onLoggedInReceive(Context context, Intent intent) {
        ActivityComponentBuilderImpl session = (ActivityComponentBuilderImpl) getSession();
        // Both fields are filled again on each receive from the session's app component.
        locationPermissionStore = session.appComponent.appPermissionsProvider.get();
        locationController = session.appComponent.configStoreProvider.get();

        UtcClock utcClock = session.appComponent.utcClockProvider.get();
        Timber.i("onBootReceived");
        // Boot time is the clock's current time minus the elapsed time since boot, less the stored
        // delta when that delta is non-zero. For example, 1,000,000 ms now, 200,000 ms since boot
        // and a 5,000 ms delta give 795,000, and no delta gives 800,000.
        long trustedBootDate = utcClock.preferences.getLong("X-phonenear-boot-date-delta", 0L) != 0L
                ? utcClock.currentTime() - SystemClock.elapsedRealtime()
                        - utcClock.preferences.getLong("X-phonenear-boot-date-delta", 0L)
                : utcClock.currentTime() - SystemClock.elapsedRealtime();
        utcClock.preferences.edit().putLong("X-phonenear-trusted-boot-date", trustedBootDate).apply();

        LocationPermission permission = locationPermissionStore.getLocationPermission();
        // Foreground and background are decided separately, so foreground tracking can run while
        // background tracking is stopped.
        if (permission.isForegroundLocationGranted()) {
            locationController.startForegroundTracking();
        }
        else {
            locationController.stopForegroundTracking();
        }

        if (permission.isBackgroundLocationGranted()) {
            locationController.startBackgroundTracking();
        }
        else {
            locationController.stopBackgroundTracking(false);
        }
    }
}
