// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// told about a live tracking client's state and its location updates.
package com.mapbox.common.location;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.bindgen.Expected;

import java.util.List;

public interface LiveTrackingClientObserver {
    void onLiveTrackingStateChanged(@NonNull LiveTrackingState state, @Nullable LocationError error);

    void onLocationUpdateReceived(@NonNull Expected<LocationError, List<Location>> locationUpdate);
}
