package com.talvario.sdk.bluetooth;

/**
 * A GATT connection to a Bluetooth device as the SDK sees it.
 */
public interface CmtBluetoothGatt {

    CmtBluetoothDevice getDevice();

    void disconnect();

    void close();
}
