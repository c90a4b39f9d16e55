package com.talvario.sdk.tuple;

/**
 * One location fix as the drive SDK stores and sends it: position in degrees, altitude in meters,
 * accuracy in meters, speed in m/s, bearing in degrees, ts in milliseconds since the epoch and
 * epoch in seconds since the epoch.
 */
public class Location {

    public final double lat;
    public final double lon;
    public final double alt;
    public final float acc;
    public final float sp;
    public final float b;
    public final long ts;
    public final long epoch;

    public Location(double lat, double lon, double alt, float acc, float sp, float b, long ts) {
        this.lat = lat;
        this.lon = lon;
        this.alt = alt;
        this.acc = acc;
        this.sp = sp;
        this.b = b;
        this.ts = ts;
        this.epoch = ts / 1000;
    }

    public Location(android.location.Location l) {
        this(l.getLatitude(), l.getLongitude(), l.getAltitude(), l.getAccuracy(), l.getSpeed(),
                l.getBearing(), l.getTime());
    }

    @Override
    public String toString() {
        return "Location{ts=" + ts + ", acc=" + acc + ", sp=" + sp + ", b=" + b + "}";
    }
}
