package com.talvario.sdk.types;

/**
 * How the signed-in user relates to the vehicle a tag belongs to, and whether its recording
 * window is open.
 */
public enum VehicleConnectionStatus {
    UNKNOWN_VEHICLE,
    BEFORE_START_RECORDING_DATE,
    AFTER_EXPIRATION_DATE,
    PRIMARY_DRIVER,
    SECONDARY_DRIVER
}
