package com.talvario.sdk.bluetooth;

/**
 * Hears the results of a scan started through CmtBluetoothLeScanner.
 */
public abstract class CmtScanCallback {

    public abstract void onScanResult(int callbackType, CmtScanResult result);

    public void onScanFailed(int errorCode) {
    }
}
