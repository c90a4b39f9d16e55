/*
 * Holds a name and a latitude/longitude pair as immutable fields; toString shows only the name,
 * never the coordinates.
 */
package com.talvario.sdk.cms.types;

/**
 * A named point to put a geofence around.
 */
public class LatLngFence {

    public final String name;
    public final double lat;
    public final double lon;

    public LatLngFence(String name, double lat, double lon) {
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "LatLngFence{" + name + "}";
    }
}
