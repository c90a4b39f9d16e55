/*
 * Routes three broadcast actions to the shared FleetScheduleManager: a period-end alarm triggers a
 * schedule recompute, a start/stop action starts or stops the periodic schedule fetch, and an auth
 * change without a positive user id clears the schedule. Nothing happens before SDK initialization
 * or for an intent with no action.
 */
package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FleetScheduleReceiver extends BroadcastReceiver {

    private static final String TAG = "FleetScheduleReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!Sdk.isInitialized()) {
            Log.w(TAG,
                    "SDK is not initialized");
            return;
        }

        context = context.getApplicationContext();

        final String action = intent.getAction();
        if (action == null) {
            return;
        }

        final FleetScheduleManager recordingScheduleManager = FleetScheduleManager.get(context);
        switch (action) {
            case "com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_PERIOD_ENDED":
                recordingScheduleManager.onScheduleChanged();
                break;
            case "com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_START_STOP":
                // A missing extra reads as false, so stopping is the default: the fetch job is
                // cancelled and the cached schedule and alarm are cleared.
                if (intent.getBooleanExtra("com.talvario.fleet.extra.EXTRA_RECORDING_SCHEDULE_START_STOP", false)) {
                    recordingScheduleManager.scheduleFetchWork();
                } else {
                    recordingScheduleManager.cancelFetchWork();
                    recordingScheduleManager.clearSchedule();
                }
                break;
            case "com.talvario.action.ACTION_USER_AUTH_CHANGE":
                // A missing extra defaults to -1, so only an intent carrying a positive id leaves
                // the schedule alone.
                long shortuserId = intent.getLongExtra("com.talvario.extra.EXTRA_SHORT_USER_ID",
                        -1);
                if (shortuserId <= 0) {
                    recordingScheduleManager.onDeregisterDevice();
                }
                break;
            default:
                CLog.w("FleetScheduleReceiver", "Unhandled action " + intent.getAction());
                break;
        }
    }
}
