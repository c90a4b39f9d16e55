/*
 * Snapshot of one tag, keyed by MAC address, with its trip count and connection count. It can be
 * built from a TagStatus, a TagSummary, another summary, or raw values.
 */
package com.talvario.sdk.types;

import com.talvario.sdk.internal.types.TagStatus;

/**
 * Tracks the number of trips recorded with particular tags
 */
public class TagStatusSummary {

    public final String tagMacAddress;
    public final int tripCount;
    /**
     * The only non-final field, so the connection count can change after construction while the
     * address and trip count stay fixed.
     */
    public int tagConnectionCount;

    public TagStatusSummary(TagStatus tagStatus) {
        this.tagMacAddress = tagStatus.getTagMacAddress();
        this.tagConnectionCount = tagStatus.getCountConnections();
        this.tripCount = tagStatus.getTripCount();
    }

    /**
     * Copies all three values; the copy's connection count can then change independently of the
     * original.
     */
    public TagStatusSummary(TagStatusSummary tagStatusSummary) {
        this.tagMacAddress = tagStatusSummary.tagMacAddress;
        this.tagConnectionCount = tagStatusSummary.tagConnectionCount;
        this.tripCount = tagStatusSummary.tripCount;
    }

    /**
     * The third argument is stored as tagConnectionCount.
     */
    public TagStatusSummary(String tagMacAddress, int tripCount, int countTagDisconnects) {
        this.tagMacAddress = tagMacAddress;
        this.tripCount = tripCount;
        this.tagConnectionCount = countTagDisconnects;
    }

    /**
     * Takes the mac field of the TagSummary as tagMacAddress.
     */
    public TagStatusSummary(TagSummary tagSummary) {
        this.tagMacAddress = tagSummary.mac;
        this.tagConnectionCount = tagSummary.tagConnectionCount;
        this.tripCount = tagSummary.tripCount;
    }

    @Override
    public String toString() {
        return "TagStatusSummary{" +
                "tagMacAddress='" + tagMacAddress + '\'' +
                ", tripCount=" + tripCount +
                ", tagConnectionCount=" + tagConnectionCount +
                '}';
    }

}
