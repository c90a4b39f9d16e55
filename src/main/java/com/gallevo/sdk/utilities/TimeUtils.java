package com.gallevo.sdk.utilities;

import android.os.SystemClock;

/**
 * Wall-clock time for the collision SDK, kept consistent with the elapsed-time clock: sync takes
 * the offset between the two, elapsedToWallClock converts an elapsed-time stamp (a location fix's,
 * for instance) with it.
 */
public final class TimeUtils {

    private static volatile long offsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void sync() {
        offsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long elapsedToWallClock(long elapsedMs) {
        return elapsedMs + offsetMs;
    }
}
