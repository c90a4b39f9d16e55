// Stand-in for the Mapbox Maps SDK v9 MapboxMap (com.mapbox.mapboxsdk:mapbox-android-sdk), which
// no registry serves: here only the holder of the map's attributions (title -> link), which is
// what AttributionDialogManager reads from it.
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapboxMap {
    private final Map<String, String> attributions = new LinkedHashMap<>();

    public void addAttribution(@NonNull String title, @NonNull String url) {
        attributions.put(title, url);
    }

    @NonNull
    public Map<String, String> getAttributions() {
        return Collections.unmodifiableMap(attributions);
    }
}
