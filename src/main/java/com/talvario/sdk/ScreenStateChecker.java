package com.talvario.sdk;

import android.content.Context;
import android.os.PowerManager;

/** Tells whether the phone's screen is on (the device is interactive). */
public class ScreenStateChecker {

    private final Context context;

    public ScreenStateChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
