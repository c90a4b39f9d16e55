/*
 * Contract for starting the foreground service from an intent and for lifting a block on such
 * starts, with a reason string.
 */
package com.talvario.sdk.internal.service;

import android.content.Intent;

public interface ForegroundServiceLauncher {
    void startForegroundService(Intent intent);

    void unblockStartForegroundService(String from);
}
