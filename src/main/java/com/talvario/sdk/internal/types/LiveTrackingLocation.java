/*
 * Location snapshot for live tracking, with latitude and longitude narrowed to float. The short
 * constructor leaves altitude, accuracy, speed and bearing null. toString hides the coordinates
 * unless location logging is enabled.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.tuple.Location;

public class LiveTrackingLocation {

    private final float lat;
    private final float lon;
    private final Float alt;
    private final Float acc;
    private final Float sp;
    private final Float b;
    private final long epoch;

    public LiveTrackingLocation(float lat, float lon, long epoch) {

        this.lat = lat;
        this.lon = lon;
        this.alt = null;
        this.acc = null;
        this.sp = null;
        this.b = null;
        this.epoch = epoch;
    }

    public LiveTrackingLocation(Location location) {
        // Casting to float keeps about seven significant digits, so the coordinates lose precision
        // compared with the double source.
        this.lat = (float) location.lat;
        this.lon = (float) location.lon;
        this.alt = (float) location.alt;
        this.acc = location.acc;
        this.sp = location.sp;
        this.b = location.b;
        this.epoch = location.epoch;
    }

    @Override
    public String toString() {
        return "LiveTrackingLocation{" +
                "lat=" + (AppConfiguration.isLocationLoggingEnabled() ? lat : "X") +
                ", lon=" + (AppConfiguration.isLocationLoggingEnabled() ? lon : "X") +
                ", alt=" + alt +
                ", acc=" + acc +
                ", sp=" + sp +
                ", b=" + b +
                ", epoch=" + epoch +
                '}';
    }
}
