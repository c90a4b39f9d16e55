package com.talvario.sdk;

/**
 * A trip recorded by a vehicle tag: which tag, its trip number and the connection it came over.
 */
public class TagTrip {

    public final String tagMacAddress;
    public final int tripCount;
    public final int tagConnectionCount;

    public TagTrip(String tagMacAddress, int tripCount, int tagConnectionCount) {
        this.tagMacAddress = tagMacAddress;
        this.tripCount = tripCount;
        this.tagConnectionCount = tagConnectionCount;
    }

    @Override
    public String toString() {
        return "TagTrip{mac=" + tagMacAddress + ", trip=" + tripCount + ", connection=" + tagConnectionCount + "}";
    }
}
