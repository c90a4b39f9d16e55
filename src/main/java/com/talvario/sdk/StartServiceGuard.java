package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.service.ForegroundServiceLauncher;

/**
 * Gives the SDK's foreground-service launcher, setting the SDK component up on first use, so a
 * receiver can release service starts that were held back.
 */
public final class StartServiceGuard {

    private StartServiceGuard() {
    }

    public static synchronized ForegroundServiceLauncher get(Context context) {
        if (SdkComponentImpl.instance == null) {
            SdkComponentImpl.initialize(context.getApplicationContext());
        }
        return SdkComponentImpl.instance.getServiceLauncher();
    }
}
