package com.talvario.sdk.bluetooth;

/**
 * A Bluetooth device as the SDK sees it.
 */
public interface CmtBluetoothDevice {

    String getAddress();

    String getName();
}
