package com.talvario.sdk.tuple;

/**
 * Device-level events the SDK records in the trip data.
 */
public enum DeviceEvent {
    APP_INSTALLED,
    LIBRARY_INITIALIZED,
    STANDBY_ON,
    STANDBY_OFF
}
