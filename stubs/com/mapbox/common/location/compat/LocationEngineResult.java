// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// the locations of one engine update.
package com.mapbox.common.location.compat;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationEngineResult {
    private final List<Location> locations;

    private LocationEngineResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    @NonNull
    public static LocationEngineResult create(@Nullable Location location) {
        List<Location> list = new ArrayList<>();
        if (location != null) {
            list.add(location);
        }
        return new LocationEngineResult(list);
    }

    @NonNull
    public static LocationEngineResult create(@Nullable List<Location> locations) {
        List<Location> list = new ArrayList<>();
        if (locations != null) {
            for (Location location : locations) {
                if (location != null) {
                    list.add(location);
                }
            }
        }
        return new LocationEngineResult(list);
    }

    @Nullable
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    @NonNull
    public List<Location> getLocations() {
        return locations;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LocationEngineResult && locations.equals(((LocationEngineResult) o).locations));
    }

    @Override
    public int hashCode() {
        return locations.hashCode();
    }

    @Override
    public String toString() {
        return "LocationEngineResult{locations=" + locations + "}";
    }
}
