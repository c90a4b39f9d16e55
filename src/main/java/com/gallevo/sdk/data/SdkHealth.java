package com.gallevo.sdk.data;

import java.util.Map;

/**
 * One health point of the collision SDK: when it was taken, the phone's battery level (percent,
 * -1 when unknown) and power-save state, whether the app may read the location, and the drive
 * detection mode the SDK ran in.
 */
public final class SdkHealth extends DataPoint {
    public final int batteryLevel;
    public final boolean powerSaveMode;
    public final boolean locationPermitted;
    public final String driveDetectionMode;

    public SdkHealth(long timestamp, int batteryLevel, boolean powerSaveMode, boolean locationPermitted, String driveDetectionMode) {
        super(timestamp);
        this.batteryLevel = batteryLevel;
        this.powerSaveMode = powerSaveMode;
        this.locationPermitted = locationPermitted;
        this.driveDetectionMode = driveDetectionMode;
    }

    @Override
    public Map<String, Object> asMapForUpload() {
        Map<String, Object> map = super.asMapForUpload();
        map.put("batteryLevel", batteryLevel);
        map.put("powerSaveMode", powerSaveMode);
        map.put("locationPermitted", locationPermitted);
        map.put("driveDetectionMode", driveDetectionMode);
        return map;
    }

    @Override
    public String toString() {
        return "SdkHealth{timestamp=" + timestamp + ", batteryLevel=" + batteryLevel + ", powerSaveMode=" + powerSaveMode
                + ", locationPermitted=" + locationPermitted + ", driveDetectionMode=" + driveDetectionMode + '}';
    }
}
