// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// a source of device locations.
package com.mapbox.common.location.compat;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LocationEngine {
    void getLastLocation(@NonNull LocationEngineCallback<LocationEngineResult> callback) throws SecurityException;

    void requestLocationUpdates(@NonNull LocationEngineRequest request,
                                @NonNull LocationEngineCallback<LocationEngineResult> callback,
                                @Nullable Looper looper) throws SecurityException;

    void removeLocationUpdates(@NonNull LocationEngineCallback<LocationEngineResult> callback);
}
