/*
 * Adapts a platform ScanResult to CmtScanResult, wrapping the device and scan record in new
 * wrapper objects on each call and passing null through. The scan version is whatever the creator
 * supplied.
 */
package com.talvario.sdk.bluetooth;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

public class CmtScanResultImpl implements CmtScanResult {
    private final ScanResult scanResult;
    private final BtScanVersion version;

    public CmtScanResultImpl(ScanResult result, BtScanVersion version) {
        this.version = version;
        this.scanResult = result;
    }

    @Override
    public CmtBluetoothDevice getDevice() {
        // A null platform device yields null rather than a wrapper around null.
        if (scanResult.getDevice() == null)
            return null;

        return new CmtBluetoothDeviceImpl(scanResult.getDevice());
    }

    @Override
    public CmtScanRecord getScanRecord() {
        ScanRecord record = scanResult.getScanRecord();
        if (record == null) {
            return null;
        }
        // A new wrapper is built on each call, so repeated calls return different objects for the
        // same record.
        return new CmtScanRecordImpl(record);
    }

    @Override
    public BtScanVersion getBtScanVersion() {
        return version;
    }

    @Override
    public int getRssi() {
        return scanResult.getRssi();
    }
}
