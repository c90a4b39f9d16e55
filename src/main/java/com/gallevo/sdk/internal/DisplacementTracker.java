/*
 * Collects fixes from a start time onward and measures the straight-line distance from the first
 * kept fix to the last.
 */
package com.gallevo.sdk.internal;

import com.gallevo.sdk.data.GPS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shared.sdk.core.util.LocationProcessor;

/** The points received since a start time and how far the latest lies from the first (metres). */
public class DisplacementTracker {

    public final long startTimestamp;
    private final List<GPS> points = new ArrayList<>();

    public DisplacementTracker(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void addPoint(GPS gps) {
        // Null fixes and those older than startTimestamp are dropped. The rest are kept in arrival
        // order, unsorted.
        if (gps != null && gps.timestamp >= startTimestamp) {
            points.add(gps);
        }
    }

    /**
     * This is not path length. With fewer than two points the result is 0.
     */
    public double getDisplacement() {
        if (points.size() < 2) {
            return 0;
        }
        GPS first = points.get(0);
        GPS latest = points.get(points.size() - 1);
        return LocationProcessor.distanceMeters(first.latitude, first.longitude,
                latest.latitude, latest.longitude);
    }

    /**
     * A read-only view that also shows points added later.
     */
    public List<GPS> getPoints() {
        return Collections.unmodifiableList(points);
    }
}
