package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Keeps background trip detection going: bootstrap/poke start the SDK's recording service while a
 * user is signed in and the phone is not in standby mode; the receiver does the same when the
 * sign-in state changes (ACTION_USER_AUTH_CHANGE).
 */
public class BgTripReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Sdk.isInitialized()) {
            Log.w("BgTripReceiver", "SDK is not initialized");
            return;
        }
        bootstrap("BgTripReceiver " + (intent == null ? null : intent.getAction()),
                context.getApplicationContext());
    }

    /** Starts the recording service when detection may run; returns whether it was started. */
    public static boolean bootstrap(String caller, Context context) {
        Context c = context.getApplicationContext();
        if (!UserManager.get(c).isAuthenticated()) {
            CLog.i("BgTripReceiver", caller + ": not signed in, detection stays off");
            return false;
        }
        if (StandbyModeManager.get(c).isInStandby()) {
            CLog.i("BgTripReceiver", caller + ": in standby, detection stays off");
            return false;
        }
        CLog.i("BgTripReceiver", caller + ": starting background detection");
        StartServiceGuard.get(c).startService(null);
        return true;
    }

    /** An OS state change may let detection run again. */
    public static void poke(String caller, Context context) {
        bootstrap(caller, context);
    }
}
