package com.talvario.sdk.internal.types;

/**
 * One impact as measured by the phone or a tag: its planar magnitude, how long it lasted, how long
 * ago it happened, the impact count and its offset in the impact log.
 */
public class ImpactData {
    public final double planarMagnitude;
    public final int durationMs;
    public final int secondsAgo;
    public final int count;
    public final int logOffset;
    public final boolean isTagImpact;

    public ImpactData(double planarMagnitude, int durationMs, int secondsAgo, int count, int logOffset, boolean isTagImpact) {
        this.planarMagnitude = planarMagnitude;
        this.durationMs = durationMs;
        this.secondsAgo = secondsAgo;
        this.count = count;
        this.logOffset = logOffset;
        this.isTagImpact = isTagImpact;
    }

    @Override
    public String toString() {
        return "ImpactData [durationMs=" + durationMs + ", planarMagnitude=" + planarMagnitude + ", secondsAgo=" + secondsAgo + ", logOffset=" + logOffset + ", count=" + count + ", isTagImpact=" + isTagImpact + ']';
    }
}
