package com.talvario.sdk.bluetooth;

/**
 * One device found by a scan.
 */
public interface CmtScanResult {

    CmtBluetoothDevice getDevice();

    CmtScanRecord getScanRecord();

    BtScanVersion getBtScanVersion();

    int getRssi();
}
