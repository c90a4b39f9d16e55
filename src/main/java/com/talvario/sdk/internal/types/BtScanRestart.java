package com.talvario.sdk.internal.types;

/**
 * Why the Bluetooth tag scan is restarted.
 */
public enum BtScanRestart {
    CONFIG_CHANGE,
    POWER_CONNECTED,
    POWER_DISCONNECTED,
    BATTERY_LOW,
    BATTERY_OK,
    BLUETOOTH_HEADSET,
    BLUETOOTH_A2DP
}
