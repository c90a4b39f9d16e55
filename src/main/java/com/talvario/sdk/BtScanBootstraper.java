package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.BtScanRestart;

/**
 * Restarts the SDK's background Bluetooth/trip detection when something it depends on changed
 * (configuration, power, battery, a headset or car audio connection): it remembers the last reason
 * and lets BgTripReceiver start detection again where it may run.
 */
public final class BtScanBootstraper {

    private static BtScanBootstraper instance;

    private final Context context;
    private BtScanRestart lastRestart;
    private long lastRestartAt;

    private BtScanBootstraper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BtScanBootstraper get(Context context) {
        if (instance == null) {
            instance = new BtScanBootstraper(context);
        }
        return instance;
    }

    public static BtScanBootstraper get(CoreEnv env, BtScanContext scanContext) {
        return get(scanContext.context);
    }

    public void restart(BtScanRestart reason) {
        synchronized (this) {
            lastRestart = reason;
            lastRestartAt = System.currentTimeMillis();
        }
        CLog.i("BtScanBootstraper", "restart " + reason);
        BgTripReceiver.poke("BtScanBootstraper " + reason, context);
    }

    public synchronized BtScanRestart getLastRestart() {
        return lastRestart;
    }

    public synchronized long getLastRestartAt() {
        return lastRestartAt;
    }
}
