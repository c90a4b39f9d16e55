package com.talvario.sdk.tuple;

/**
 * A tag seen by the scanner, as pushed to the filter engine's tag_scan list: its address, the
 * delay chosen before connecting to it (-1 for none) and the signal strength it was seen at.
 */
public class TagScanTuple {

    public final String tagMacAddress;
    public final long tagConnectionDelay;
    public final int rssi;

    public TagScanTuple(String tagMacAddress, long tagConnectionDelay, int rssi) {
        this.tagMacAddress = tagMacAddress;
        this.tagConnectionDelay = tagConnectionDelay;
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "TagScanTuple{tagMacAddress=" + tagMacAddress + ", tagConnectionDelay=" + tagConnectionDelay + ", rssi=" + rssi + "}";
    }
}
