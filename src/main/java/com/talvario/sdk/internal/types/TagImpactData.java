/*
 * Impact data reported by a tag, passing its five values to ImpactData with the final flag fixed
 * to true.
 */
package com.talvario.sdk.internal.types;

public class TagImpactData extends ImpactData {
    public TagImpactData(double planarMagnitude, int durationMs, int secondsAgo, int count, int logOffset) {
        super(planarMagnitude, durationMs, secondsAgo, count, logOffset, true);
    }

    @Override
    public String toString() {
        // Prints the five constructor values but not the fixed flag.
        return "[durationMs=" + durationMs + ", planarMagnitude=" + planarMagnitude + ", secondsAgo=" + secondsAgo + ", logOffset=" + logOffset + ", count=" + count + ']';
    }
}
