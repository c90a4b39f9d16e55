package com.talvario.sdk.bluetooth;

import android.bluetooth.le.ScanRecord;

/**
 * A scan record from the phone's LE scanner.
 */
public class CmtScanRecordImpl implements CmtScanRecord {

    private final ScanRecord record;

    public CmtScanRecordImpl(ScanRecord record) {
        this.record = record;
    }

    @Override
    public byte[] getBytes() {
        return record.getBytes();
    }
}
