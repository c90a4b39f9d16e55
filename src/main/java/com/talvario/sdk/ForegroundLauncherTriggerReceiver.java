/*
 * Logs each received broadcast and passes its action, or the UNKNOWN placeholder text when the
 * action is null, to StartServiceGuard.unblockStartForegroundService for the given context.
 */
package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForegroundLauncherTriggerReceiver extends BroadcastReceiver {
    @Deprecated
    public static final String TAG = "TriggerReceiver";
    @Deprecated
    public static final String UNKNOWN = "Unknown Intent Action";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        CLog.i(TAG,
                "onReceive: " + intent.getAction());
        final StartServiceGuard startGuard = StartServiceGuard.get(context);
        String action = intent.getAction();
        if(action == null) {
            action = UNKNOWN;
        }
        startGuard.unblockStartForegroundService(action);
    }
}
