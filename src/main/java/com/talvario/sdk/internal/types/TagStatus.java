package com.talvario.sdk.internal.types;

import com.talvario.sdk.types.Version;

/**
 * What a vehicle tag reports about itself when it connects: its address, firmware and hardware
 * versions, how often it has connected, how many trips it holds, and the raw status bytes.
 */
public class TagStatus {

    private final String tagMacAddress;
    private final Version currentFirmwareVersion;
    private final Version hardwareVersion;
    private final int countConnections;
    private final int tripCount;
    public final LogChunk rawStatus;

    public TagStatus(String tagMacAddress, Version currentFirmwareVersion, Version hardwareVersion,
                     int countConnections, int tripCount, LogChunk rawStatus) {
        this.tagMacAddress = tagMacAddress;
        this.currentFirmwareVersion = currentFirmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.countConnections = countConnections;
        this.tripCount = tripCount;
        this.rawStatus = rawStatus;
    }

    public String getTagMacAddress() {
        return tagMacAddress;
    }

    public Version getCurrentFirmwareVersion() {
        return currentFirmwareVersion;
    }

    public Version getHardwareVersion() {
        return hardwareVersion;
    }

    public int getCountConnections() {
        return countConnections;
    }

    public int getTripCount() {
        return tripCount;
    }

    @Override
    public String toString() {
        return "TagStatus{mac=" + tagMacAddress + ", fw=" + currentFirmwareVersion + ", hw=" + hardwareVersion
                + ", connections=" + countConnections + ", trips=" + tripCount + "}";
    }
}
