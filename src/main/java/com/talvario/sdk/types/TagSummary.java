package com.talvario.sdk.types;

/**
 * What the SDK keeps about one tag it has seen: its address and its connection and trip counts.
 */
public class TagSummary {

    public final String mac;
    public final int tagConnectionCount;
    public final int tripCount;

    public TagSummary(String mac, int tagConnectionCount, int tripCount) {
        this.mac = mac;
        this.tagConnectionCount = tagConnectionCount;
        this.tripCount = tripCount;
    }

    @Override
    public String toString() {
        return "TagSummary{mac=" + mac + ", connections=" + tagConnectionCount + ", trips=" + tripCount + "}";
    }
}
