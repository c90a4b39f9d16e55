/*
 * Handles two broadcast actions once the SDK is initialized: a config-fetch request, which
 * schedules a fetch with optional cache clearing and periodic mode, and a user auth change. On an
 * auth change it refreshes the app configuration, then either activates syncing and re-announces
 * already-held permissions, or clears the trip database and rotates the log. Either way it then
 * forwards the same action and user id to three other receivers.
 */
package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvario.sdk.util.PermissionUtils;

public class AuthReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns before any SDK singleton is touched, so broadcasts that arrive before
        // initialization are dropped rather than queued.
        if (!Sdk.isInitialized()) {
            Log.w("AuthReceiver", "SDK is not initialized");
            return;
        }

        Context c = context.getApplicationContext();
        String action = intent.getAction();
        if (action == null)
            return;

        if (action.equals("com.talvario.action.ACTION_FETCH_CONFIG")) {
            boolean clearCache = intent.getBooleanExtra("com.talvario.extra.EXTRA_CLEAR_CACHE_BEFORE_FETCH", false);
            boolean startPeriodic = intent.getBooleanExtra("com.talvario.extra.EXTRA_START_PERIODIC_FETCH", false);
            ConfigFetcher.getInstance(c).scheduleFetch(startPeriodic, clearCache);
        } else if (action.equals("com.talvario.action.ACTION_USER_AUTH_CHANGE")) {
            long shortUserId = intent.getLongExtra("com.talvario.extra.EXTRA_SHORT_USER_ID", -1);
            // A missing extra yields the default -1, so an absent or non-positive id is treated as
            // a logout; for example 42 counts as signed in, while 0 or -1 do not.
            boolean isAuth = shortUserId>0;

            CLog.v("AuthReceiver", "isAuth=" + isAuth);

            AppConfiguration.getConfiguration(c);
            AppConfiguration.refresh(c, false, true);

            if (isAuth) {
                Syncher.get(c).setActive(true);
                androidx.localbroadcastmanager.content.LocalBroadcastManager broadcaster = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(c);
                // These intents go through LocalBroadcastManager, so they stay inside this
                // process; each is sent only when that permission is already granted.
                if (PermissionUtils.hasMinimalLocationPermission(c)) {
                    Intent locationIntent = new Intent("com.talvario.action.ACTION_LOCATION_PERMISSION_CHANGED");
                    broadcaster.sendBroadcast(locationIntent);
                    CLog.i("AuthReceiver", "broadcasting ACTION_LOCATION_PERMISSION_CHANGED");
                }
                if (PermissionUtils.hasUserActivityPermissions(c)) {
                    Intent classificationIntent = new Intent("com.talvario.action.ACTION_ACTIVITY_RECOGNITION_PERMISSION_CHANGED");
                    broadcaster.sendBroadcast(classificationIntent);
                    CLog.i("AuthReceiver", "broadcasting ACTION_ACTIVITY_RECOGNITION_PERMISSION_CHANGED");
                }
            }
            else {
                // delete our trips on logout
                DriveDb.get(c).clear();

                CLog.rotate(true);
            }

            // forward the auth change to the other receivers
            Class[] whoNeedsToKnow = {StandbyModeReceiver.class, FleetScheduleReceiver.class, BgTripReceiver.class};
            // Explicit intents name each receiver class directly and carry the original short user
            // id, including -1, so every receiver gets the same value this one saw.
            for(Class<?> cls: whoNeedsToKnow) {
                Intent statusIntent = new Intent(c, cls);
                statusIntent.setAction("com.talvario.action.ACTION_USER_AUTH_CHANGE");
                statusIntent.putExtra("com.talvario.extra.EXTRA_SHORT_USER_ID", shortUserId);
                c.sendBroadcast(statusIntent);
            }
        } else {
            CLog.w("AuthReceiver", "Unhandled action " + intent.getAction());
        }
    }
}
