/*
 * Reads the global airplane-mode setting through the application context; any nonzero value means
 * on, and a missing setting means off.
 */
package com.talvario.sdk;

import android.content.Context;
import android.provider.Settings;

/** Tells whether the phone is in airplane mode. */
public class AirplaneModeChecker {

    private final Context context;

    public AirplaneModeChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isAirplaneModeOn() {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
