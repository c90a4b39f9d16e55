package com.talvario.sdk.types;

/**
 * The phone's permission states the SDK reports with its configuration snapshot.
 */
public class Device {

    public enum LocationPermissionState {
        ALWAYS,
        WHEN_IN_USE,
        PERMISSION_DENIED,
        SYSTEM_DISABLED
    }

    public enum BluetoothPermissionState {
        GRANTED,
        DENIED
    }

    public enum ActivityRecognitionPermissionState {
        GRANTED,
        DENIED
    }

    private Device() {
    }
}
