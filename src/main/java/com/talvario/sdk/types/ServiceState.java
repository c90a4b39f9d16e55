package com.talvario.sdk.types;

/**
 * State of the drive recording service, reported to CmtServiceListener.onStateChanged and shown
 * in the service notification.
 */
public enum ServiceState {
    NO_AUTH,
    ACTIVE_IDLE,
    ACTIVE_IDLE_LOCATION_DISABLED,
    ACTIVE_IDLE_LOCATION_PERMISSION_MISSING,
    ACTIVE_IDLE_ACTIVITY_RECOGNITION_PERMISSION_MISSING,
    ACTIVE_SEARCHING,
    ACTIVE_RECORDING,
    ACTIVE_RECORDING_REDUCED_POWER,
    ACTIVE_IMPACT,
    SUSPENDED,
    ON_DESTROY;

    /**
     * True for the states in which a drive is being recorded.
     */
    public boolean isInDrive() {
        return this == ACTIVE_RECORDING || this == ACTIVE_RECORDING_REDUCED_POWER || this == ACTIVE_IMPACT;
    }
}
