package com.talvario.sdk.types;

/** A vehicle tag as the server lists it: its MAC address, battery level and its two session keys. */
public class VehicleTag {
    public String tagMacAddress;
    public int batteryLevel;
    public String primarySessionKey;
    public String primarySessionKeyHash;
    public String secondarySessionKey;
    public String secondarySessionKeyHash;

    @Override
    public String toString() {
        return "VehicleTag{" + tagMacAddress + ", battery=" + batteryLevel + "}";
    }
}
