package com.talvario.sdk;

import android.os.SystemClock;

/**
 * The SDK's clock: wall-clock time in milliseconds, corrected by the offset to the server's time
 * once a server response has told it.
 */
public class Clock {

    private static volatile long serverOffsetMs = 0;

    public static long now() {
        return System.currentTimeMillis() + serverOffsetMs;
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** Records the server's time (milliseconds since the epoch) as seen now. */
    public static void setServerTime(long serverTimeMs) {
        if (serverTimeMs > 0) {
            serverOffsetMs = serverTimeMs - System.currentTimeMillis();
        }
    }
}
