/*
 * Builds a GPS point from an Android Location, marking each value the fix lacks with -1. One clock
 * reading serves both as the received time and as the fix time when the Location's own time is
 * zero or less.
 */
package shared.sdk.core.util;

import android.location.Location;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.utilities.TimeUtils;

/** Turns an Android Location into the collision SDK's GPS point. */
public final class GpsConverter {

    private GpsConverter() {
    }

    public static GPS fromLocation(Location location) {
        long now = TimeUtils.now();
        // The bearing fills both heading and course, and the raw latitude and longitude also serve
        // as the smoothed ones. Accuracies are rounded to whole metres, so 4.6 becomes 5.
        return new GPS.Builder()
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .setAltitude(location.hasAltitude() ? location.getAltitude() : -1)
                .setRawSpeed(location.hasSpeed() ? location.getSpeed() : -1)
                .setHeading(location.hasBearing() ? location.getBearing() : -1)
                .setCourse(location.hasBearing() ? location.getBearing() : -1)
                .setHorizontalAccuracy(location.hasAccuracy() ? Math.round(location.getAccuracy()) : -1)
                .setVerticalAccuracy(location.hasVerticalAccuracy()
                        ? Math.round(location.getVerticalAccuracyMeters()) : -1)
                .setEstimatedSpeed(location.hasSpeed() ? location.getSpeed() : -1)
                .setSmoothedLatitude(location.getLatitude())
                .setSmoothedLongitude(location.getLongitude())
                .setTimestamp(location.getTime() > 0 ? location.getTime() : now)
                .setReceivedAtTimestamp(now)
                .build();
    }

    /**
     * Gives the same result as fromLocation.
     */
    public static GPS toGps(Location location) {
        return fromLocation(location);
    }
}
