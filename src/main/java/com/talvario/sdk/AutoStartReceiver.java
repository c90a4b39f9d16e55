/*
 * Reacts to system and fleet broadcasts by starting the monitoring service through
 * StartServiceGuard. Boot completion and package replacement unblock foreground-service starts
 * before starting the service. A package replacement also calls ServiceUtils.ensureRunning and,
 * when startOnBoot holds, runs a full stop, wait and start cycle. Reboot and shutdown are only
 * logged. Each action is checked in its own if block rather than an else chain.
 */
package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvario.sdk.util.DebugUtils;

public class AutoStartReceiver extends BroadcastReceiver {

    /**
     * Stops through the guard, sleeps one second so the stop can take effect, then starts again.
     * If the sleep is interrupted, the interrupt is logged and the start still runs.
     */
    private void restartService(Context c, Intent i, String caller) {
        CLog.i("AutoStartReceiver", "restartService: stopping");
        StartServiceGuard ssg = StartServiceGuard.getInstance(c);
        ssg.stop();
        try {
            // give the service time to stop before starting it again
            Thread.sleep(1000);
        }
        catch (InterruptedException e) {
            Log.e("AutoStartReceiver", e.toString());
        }
        CLog.i("AutoStartReceiver", "restartService: starting");
        startService(c, i, caller);
    }

    private void startService(Context c, Intent i, String caller) {
        CLog.i("AutoStartReceiver", "startService: " + caller);
        StartServiceGuard ssg = StartServiceGuard.getInstance(c);

        ssg.startService(i);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Sdk.isInitialized()) {
            Log.w("AutoStartReceiver", "SDK is not initialized");
            return;
        }

        Context c = context.getApplicationContext();
        StartServiceGuard ssg = StartServiceGuard.getInstance(c);

        CoreEnv env = new DefaultCoreEnv(c);

        String action = intent.getAction();
        CLog.v("AutoStartReceiver", "onReceive " + action);

        if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            CLog.i("AutoStartReceiver", "ACTION_MY_PACKAGE_REPLACED, new version=" + env.getConfiguration().getAppVersion());
            ssg.unblockStartForegroundService(action);
            // ensureRunning runs on every package replacement, whether or not startOnBoot below is
            // true.
            ServiceUtils.ensureRunning("AutoStartReceiver", c);
        }

        // && binds tighter than ||, so this is true when foreground running is preferred, or when
        // the user is a fleet user who is not off duty. For example, not preferred plus fleet plus
        // off duty gives false.
        boolean startOnBoot =
                (env.getConfiguration().isRunningServiceInForegroundPreferred()
                        || env.getConfiguration().isFleetUser() && !FleetScheduleManager.get(c).isOffDuty());
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            CLog.w("AutoStartReceiver", "Device boot completed");
            ssg.unblockStartForegroundService(action);
            if (startOnBoot) {
                startService(c, intent, "boot");
            }
        }

        // This second check of the same action calls unblock again and restarts the service, which
        // blocks the receiver thread for about one second.
        if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            if (startOnBoot) {
                CLog.i("AutoStartReceiver", "My package replaced");
                ssg.unblockStartForegroundService(action);
                restartService(c, intent, "pkg_replaced");
                DebugUtils.toast(c, "AutoStartReceiver", "Restarted driving monitor after upgrade", false);
            }
        }

        // The fleet schedule-end action starts the service without checking startOnBoot and
        // without unblocking foreground starts.
        if (action.equals("com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_PERIOD_ENDED")) {
            startService(c, intent, "fleet_onduty");
        }

        if (action.equals(Intent.ACTION_REBOOT)) {
            CLog.w("AutoStartReceiver", "Device reboot");
        }

        if (action.equals(Intent.ACTION_SHUTDOWN)) {
            CLog.w("AutoStartReceiver", "Device shutdown");
        }
    }
}
