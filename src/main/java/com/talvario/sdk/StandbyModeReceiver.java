package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Ends standby mode: when StandbyModeManager's alarm fires (ACTION_STANDBY_MODE_ENDED), and when
 * the user signs out (ACTION_USER_AUTH_CHANGE without a user), so standby does not outlive the
 * session. Then lets background trip detection start again.
 */
public class StandbyModeReceiver extends BroadcastReceiver {

    static final String ACTION_STANDBY_MODE_ENDED = "com.talvario.action.ACTION_STANDBY_MODE_ENDED";
    static final String ACTION_USER_AUTH_CHANGE = "com.talvario.action.ACTION_USER_AUTH_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Sdk.isInitialized()) {
            Log.w("StandbyModeReceiver", "SDK is not initialized");
            return;
        }
        Context c = context.getApplicationContext();
        String action = intent == null ? null : intent.getAction();
        CLog.i("StandbyModeReceiver", "onReceive " + action);
        StandbyModeManager manager = StandbyModeManager.get(c);
        if (ACTION_STANDBY_MODE_ENDED.equals(action)) {
            manager.exitStandby();
            BgTripReceiver.bootstrap("StandbyModeReceiver", c);
        } else if (ACTION_USER_AUTH_CHANGE.equals(action)) {
            boolean signedIn = UserManager.get(c).isAuthenticated();
            if (!signedIn && manager.isInStandby()) {
                manager.exitStandby();
            }
        }
    }
}
