// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// the outcome of changing the telemetry collection state (error message or None).
package com.mapbox.common;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

public interface TelemetryUtilsResponseCallback {
    void run(@NonNull Expected<String, None> result);
}
