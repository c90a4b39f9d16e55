// Stand-in for the Mapbox Maps SDK v10 MapProvider (com.mapbox.maps:android), which no registry
// serves: the SDK-wide bookkeeping the app reaches through minified helpers. b() prepares the map
// engine once (there is no native engine here, so it only records that it ran); a(result) is the
// telemetry flush callback, which logs a failed flush.
package com.mapbox.maps;

import android.util.Log;

import com.mapbox.bindgen.Expected;

public final class MapProvider {
    private static final String TAG = "MapProvider";
    private static volatile boolean engineReady;

    private MapProvider() {
    }

    public static boolean isEngineReady() {
        return engineReady;
    }

    /** Prepares the map engine; later calls do nothing. */
    public static synchronized void b() {
        engineReady = true;
    }

    /** Telemetry flush result: logs the error, if any. */
    @SuppressWarnings("rawtypes")
    public static void a(Expected result) {
        if (result != null && result.isError()) {
            Log.w(TAG, "Telemetry flush failed: " + result.getError());
        }
    }
}
