package app.sdk.internal.control;

import android.content.Context;

import shared.sdk.core.service.SdkSettings;

/**
 * Makes the SDK's settings and record store ready before a worker run touches them (plain
 * stand-in for the vendor SDK's start-up: they are the only state it needs here).
 */
public final class SdkBootstrap {
    private SdkBootstrap() {
    }

    public static void prepare(Context context) {
        SdkSettings.init(context.getApplicationContext());
    }
}
