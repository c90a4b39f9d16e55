package com.talvario.sdk;

import android.content.Context;

/** Starts the SDK's background services, or makes sure they run, for the named caller. */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    /** Starts background trip detection (if a user is signed in and no standby holds it). */
    public static void startServices(String caller, Context context) {
        CLog.i("ServiceUtils", "startServices from " + caller);
        BgTripReceiver.bootstrap(caller, context);
    }

    /** Starts the recording service again unless it already runs. */
    public static void ensureRunning(String caller, Context context) {
        if (CmtService.isRunning()) {
            CLog.v("ServiceUtils", "ensureRunning from " + caller + ": already running");
            return;
        }
        startServices(caller, context);
    }
}
