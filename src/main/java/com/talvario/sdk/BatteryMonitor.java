package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.talvario.sdk.tuple.BatteryTuple;

/**
 * Watches the battery for drive recording: recording needs the charge above LOW_LEVEL_PERCENT, or
 * the phone charging, and no battery-low broadcast in force. The last reading is kept as a
 * BatteryTuple for the trip data.
 */
public class BatteryMonitor {

    private static final String TAG = "BatteryMonitor";
    static final int LOW_LEVEL_PERCENT = 15;

    private static BatteryMonitor instance;

    private final Context context;
    private boolean batteryLow;
    private BatteryTuple lastPoint;

    BatteryMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BatteryMonitor get(Context context) {
        if (instance == null) {
            instance = new BatteryMonitor(context);
        }
        return instance;
    }

    private BatteryTuple read() {
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) return null;
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int plugged = status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int percent = (level < 0 || scale <= 0) ? -1 : level * 100 / scale;
        return new BatteryTuple(percent, plugged != 0, Clock.now());
    }

    /**
     * True when the battery allows recording; refreshes the kept reading when asked.
     */
    public synchronized boolean checkBatteryLevel(boolean refresh) {
        if (refresh || lastPoint == null) {
            BatteryTuple point = read();
            if (point != null) lastPoint = point;
        }
        if (lastPoint == null) return !batteryLow;
        if (lastPoint.charging) return true;
        return !batteryLow && (lastPoint.level < 0 || lastPoint.level > LOW_LEVEL_PERCENT);
    }

    public boolean checkBattery(boolean refresh) {
        return checkBatteryLevel(refresh);
    }

    public synchronized void setBatteryLow(boolean low) {
        CLog.i(TAG, "setBatteryLow " + low);
        batteryLow = low;
    }

    /**
     * Forgets the kept reading, e.g. when the charger is plugged in or out.
     */
    public synchronized void discardBatteryPoint() {
        lastPoint = null;
    }

    public synchronized BatteryTuple getCurrentBatteryTuple() {
        BatteryTuple point = read();
        if (point != null) lastPoint = point;
        return lastPoint;
    }
}
