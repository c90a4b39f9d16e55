/*
 * Arms and disarms a set of system triggers through CmsProvider: an instant geofence, instant
 * user-activity-transition requests, and a receiver for Bluetooth ACL-connect and discovery
 * broadcasts. Both public entry points post work to one executor. With the default single-thread
 * executor, create and clear run in submission order on one thread, and the unblockRequested flag
 * is only touched there. The flag makes a repeated create or clear do nothing until the opposite
 * call runs, so registering the receiver and unregistering it stay paired. Each CMS step checks
 * its permission first and logs exceptions instead of throwing them, so one failed request does
 * not stop the rest.
 */
package com.talvario.sdk.internal.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.talvario.sdk.CLog;
import com.talvario.sdk.ForegroundLauncherTriggerReceiver;
import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.util.PermissionUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Android12ForegroundServiceUnblocker implements ForegroundServiceUnblocker {
    public static final String TAG = "Android12FGSUnblocker";

    public static final Android12ForegroundServiceUnblocker.Companion Companion;
    private final Context context;
    private final BroadcastReceiver broadcastReceiver;
    private final CmsProvider cmsProvider;

    /**
     * Set by createRequests and cleared by clearRequests. It is only accessed from tasks on the
     * executor, which is what lets a plain boolean be used without locking.
     */
    private boolean unblockRequested;
    private final ExecutorService executor;

    public Android12ForegroundServiceUnblocker(Context context, ForegroundLauncherTriggerReceiver broadcastReceiver) {
        // Default wiring uses a fresh CmsProvider and a single-thread executor, which runs the
        // create and clear tasks one at a time in order.
        this(context, broadcastReceiver, new CmsProvider(context), Executors.newSingleThreadExecutor());
    }

    public Android12ForegroundServiceUnblocker(Context context, BroadcastReceiver broadcastReceiver, CmsProvider cmsProvider, ExecutorService executor) {
        super();

        this.context = context;
        this.broadcastReceiver = broadcastReceiver;
        this.cmsProvider = cmsProvider;
        this.executor = executor;
    }

    @Override
    public void cancelUnblockRequests() {
        // Runs asynchronously, so the triggers are still active when this method returns.
        this.executor.execute(() -> clearRequests(this));
    }

    @Override
    public void createUnblockRequests() {
        this.executor.execute(() -> createRequests(this));
    }

    private static final void createRequests(Android12ForegroundServiceUnblocker unblocker) {
        if (!unblocker.unblockRequested) {
            unblocker.unblockRequested = true;
            CLog.i("Android12FGSUnblocker", "createUnblockRequests");
            // A missing permission only skips the geofence step. The activity-transition and
            // Bluetooth steps still run.
            if (PermissionUtils.hasGeofencePermissions(unblocker.context)) {
                try {
                    unblocker.cmsProvider.createInstantGeofence();
                } catch (Exception e) {
                    CLog.e("Android12FGSUnblocker", "createInstantGeofence failed", e);
                }
            } else {
                CLog.i("Android12FGSUnblocker", "createUnblockRequests: no geofence permission");
            }

            if (PermissionUtils.hasUserActivityPermissions(unblocker.context)) {
                try {
                    unblocker.cmsProvider.requestInstantUserActivityTransitions();
                } catch (Exception e) {
                    CLog.e("Android12FGSUnblocker", "requestInstantUserActivityTransitions failed", e);
                }
            } else {
                CLog.i("Android12FGSUnblocker", "createUnblockRequests: no UaT permission");
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            // The receiver is registered whatever the permission checks found, so clearRequests
            // can always unregister it.
            unblocker.context.registerReceiver(unblocker.broadcastReceiver, filter);
        }
    }

    private static final void clearRequests(Android12ForegroundServiceUnblocker unblocker) {
        // Skipping when nothing was requested avoids calling unregisterReceiver on a receiver that
        // was never registered, which Android rejects with IllegalArgumentException.
        if (unblocker.unblockRequested) {
            unblocker.unblockRequested = false;
            CLog.i("Android12FGSUnblocker", "clearUnblockRequests");
            if (PermissionUtils.hasGeofencePermissions(unblocker.context)) {
                try {
                    unblocker.cmsProvider.removeInstantGeofence();
                } catch (Exception e) {
                    CLog.e("Android12FGSUnblocker", "removeInstantGeofence failed", e);
                }
            }

            if (PermissionUtils.hasUserActivityPermissions(unblocker.context)) {
                try {
                    unblocker.cmsProvider.removeInstantUserActivityTransitions();
                } catch (Exception e) {
                    CLog.e("Android12FGSUnblocker", "removeInstantUserActivityTransitions failed", e);
                }
            }

            unblocker.context.unregisterReceiver(unblocker.broadcastReceiver);
        }
    }

    static {
        // Companion holds no members; this single instance is created when the class loads.
        Companion = new Android12ForegroundServiceUnblocker.Companion();
    }

    public static final class Companion {

        private Companion() {
            super();
        }
    }
}
