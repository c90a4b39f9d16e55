package com.talvario.sdk.internal.types;

/**
 * An impact measured by the phone's own sensors; guid identifies it (ImpactAlertPhone keeps it as
 * phoneImpactId).
 */
public class PhoneImpactData extends ImpactData {
    public final long guid;

    public PhoneImpactData(long guid, double planarMagnitude, int durationMs, int secondsAgo, int count, int logOffset) {
        // Phone impacts always pass false as the final ImpactData argument.
        super(planarMagnitude, durationMs, secondsAgo, count, logOffset, false);
        this.guid = guid;
    }

    @Override
    public String toString() {
        return "[guid=" + guid + ", durationMs=" + durationMs + ", planarMagnitude=" + planarMagnitude + ", secondsAgo=" + secondsAgo + ", logOffset=" + logOffset + ", count=" + count + ']';
    }
}
