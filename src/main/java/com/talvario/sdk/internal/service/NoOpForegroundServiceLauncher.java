/*
 * ForegroundServiceLauncher whose two methods do nothing, so start requests routed through it are
 * dropped and no service is started.
 */
package com.talvario.sdk.internal.service;

import android.content.Intent;

public final class NoOpForegroundServiceLauncher implements ForegroundServiceLauncher {
    @Override
    public void startForegroundService(Intent intent) {
    }

    @Override
    public void unblockStartForegroundService(String reason) {
    }
}
