package com.talvario.sdk.bluetooth;

/**
 * The Bluetooth adapter as the SDK uses it: whether it is on, and the LE scan for tags.
 */
public interface CmtBluetoothAdapter {

    /**
     * Hears each device an LE scan finds, with its signal strength and advertised record.
     */
    interface LeScanCallback {
        void onLeScan(CmtBluetoothDevice device, int rssi, byte[] scanRecord);
    }

    boolean isEnabled();

    boolean startLeScan(LeScanCallback callback);

    void stopLeScan(LeScanCallback callback);
}
