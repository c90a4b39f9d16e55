package com.talvario.sdk.bluetooth;

/**
 * Which Bluetooth the SDK talks to: the device's radio, or the mock bridged over a socket.
 */
public enum CmtBluetoothType {
    REAL,
    MOCK
}
