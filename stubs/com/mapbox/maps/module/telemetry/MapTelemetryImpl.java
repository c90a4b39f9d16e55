// Stand-in for the Mapbox Maps SDK v10 telemetry module (com.mapbox.module:maps-telemetry), which
// no registry serves: sends nothing; a/b/c are the minified events-service callbacks, which log
// the error of a failed send (a: turnstile event, b: map event, c: telemetry state change).
package com.mapbox.maps.module.telemetry;

import android.util.Log;

import com.mapbox.common.EventsServiceError;

public final class MapTelemetryImpl {
    private static final String TAG = "MapTelemetry";

    private MapTelemetryImpl() {
    }

    public static void a(EventsServiceError error) {
        if (error != null) {
            Log.e(TAG, "sendTurnstileEvent error: " + error);
        }
    }

    public static void b(EventsServiceError error) {
        if (error != null) {
            Log.e(TAG, "sendEvent error: " + error);
        }
    }

    public static void c(EventsServiceError error) {
        if (error != null) {
            Log.e(TAG, "setTelemetryState error: " + error);
        }
    }
}
