package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;

import com.talvario.sdk.internal.service.ForegroundServiceLauncher;

/**
 * Starts and stops the SDK's recording service (CmtService) through the SDK's foreground-service
 * launcher, setting the SDK component up on first use, and lets receivers release service starts
 * that the launcher held back.
 */
public final class StartServiceGuard {

    private static StartServiceGuard instance;

    private final Context context;

    private StartServiceGuard(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StartServiceGuard get(Context context) {
        if (instance == null) {
            instance = new StartServiceGuard(context);
        }
        return instance;
    }

    public static StartServiceGuard getInstance(Context context) {
        return get(context);
    }

    private ForegroundServiceLauncher launcher() {
        synchronized (StartServiceGuard.class) {
            if (SdkComponentImpl.instance == null) {
                SdkComponentImpl.initialize(context);
            }
        }
        return SdkComponentImpl.instance.getServiceLauncher();
    }

    /** Starts CmtService in the foreground; the triggering broadcast's action goes with it. */
    public void startService(Intent trigger) {
        Intent service = new Intent(context, CmtService.class);
        if (trigger != null && trigger.getAction() != null) {
            service.setAction(trigger.getAction());
        }
        ForegroundServiceLauncher launcher = launcher();
        // CmtService is abstract: the SDK's intent factory aims the start at the app's recording service.
        launcher.startForegroundService(SdkComponentImpl.instance.getServiceIntentFactory().createIntent(service));
    }

    public void stop() {
        launcher();
        SdkComponentImpl.instance.getServiceStarter().stop();
    }

    public void unblockStartForegroundService(String from) {
        launcher().unblockStartForegroundService(from);
    }
}
