package com.talvario.sdk.tuple;

/**
 * A battery reading stored with the trip data: charge level in percent, whether charging, when.
 */
public class BatteryTuple {

    public final int level;
    public final boolean charging;
    public final long ts;

    public BatteryTuple(int level, boolean charging, long ts) {
        this.level = level;
        this.charging = charging;
        this.ts = ts;
    }

    @Override
    public String toString() {
        return "BatteryTuple{level=" + level + ", charging=" + charging + ", ts=" + ts + "}";
    }
}
