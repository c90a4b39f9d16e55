/*
 * Immutable pair tying a TagTrip to its TagImpactData, exposed through two getters and printed
 * together.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.TagTrip;

public class TagTripAndImpactData {
    private final TagTrip tagTrip;
    private final TagImpactData impactData;

    public TagTripAndImpactData(TagTrip tagTrip, TagImpactData impactData) {
        this.tagTrip = tagTrip;
        this.impactData = impactData;
    }

    public TagImpactData getImpactData() {
        return impactData;
    }

    public TagTrip getTagTrip() {
        return tagTrip;
    }

    @Override
    public String toString() {
        // Delegates to both parts' toString; a null part prints as "null".
        return "["
                + "tagTrip=" + tagTrip
                + ", impactData=" + impactData
                + ']';
    }
}
