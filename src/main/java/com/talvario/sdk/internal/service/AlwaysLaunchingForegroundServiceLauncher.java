/*
 * ForegroundServiceLauncher that passes every start request straight to the injected
 * ServiceStarter with no gating, and ignores unblock requests.
 */
package com.talvario.sdk.internal.service;

import android.content.Intent;

public final class AlwaysLaunchingForegroundServiceLauncher implements ForegroundServiceLauncher {

    private final ServiceStarter serviceStarter;

    public AlwaysLaunchingForegroundServiceLauncher(ServiceStarter serviceStarter) {
        this.serviceStarter = serviceStarter;
    }

    @Override
    public void startForegroundService(Intent intent) {
        serviceStarter.start(intent);
    }

    @Override
    public void unblockStartForegroundService(String reason) {
    }
}
