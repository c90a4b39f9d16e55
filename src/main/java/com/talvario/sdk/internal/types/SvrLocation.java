/*
 * Copies a Location into a compact immutable form, dividing its timestamp by 1000 and narrowing
 * latitude and longitude to float.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.tuple.Location;

public class SvrLocation {
    public final long ts;
    public final float acc;
    public final float sp;
    public final float lat;
    public final float lon;

    public SvrLocation(Location l) {
        // Integer division truncates, so a ts of 1999 becomes 1.
        this.ts = l.ts/1000;
        this.acc = l.acc;
        this.sp = l.sp;
        this.lat = (float)l.lat;
        this.lon = (float)l.lon;
    }

    @Override
    public String toString() {
        // Leaves out lat and lon.
        return "SvrLocation{" +
                "ts=" + ts +
                ", acc=" + acc +
                ", sp=" + sp +
                '}';
    }
}
