package com.talvario.sdk.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

public class CmtScanResultMock implements CmtScanResult, Parcelable {
    private final CmtScanRecord scanRecord;
    private final int rssi;
    private final CmtBluetoothDevice device;

    public CmtScanResultMock(CmtScanRecord scanRecord, int rssi, CmtBluetoothDevice device) {
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof CmtScanResultMock)) {
            return false;
        }

        CmtScanResultMock result = (CmtScanResultMock) obj;
        if (rssi != result.rssi) {
            return false;
        }

        // The device is dereferenced here and in hashCode, so instances with a null device throw
        // NullPointerException from either method.
        if (!device.equals(result.device)) {
            return false;
        }

        // The scan record may be null; two null records are equal, while null against non-null is
        // not.
        if ((scanRecord == null) && (result.scanRecord == null)) {
            return true;
        }

        if ((scanRecord == null) || (result.scanRecord == null)) {
            return false;
        }

        return scanRecord.equals(result.scanRecord);
    }

    @Override
    public BtScanVersion getBtScanVersion() {
        // Always MOCK, since these results come only from the shim.
        return BtScanVersion.MOCK;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, e.g. null record (0), rssi -60 and device hash h
        // give 31 * (0 - 60) + h = h - 1860.
        return (31 * (31 * (scanRecord == null ? 0 : scanRecord.hashCode()) + rssi)) + device.hashCode();
    }

    @Override
    public CmtBluetoothDevice getDevice() {
        return device;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CmtScanResultMock> CREATOR = new Parcelable.Creator<CmtScanResultMock>() {
        public CmtScanResultMock createFromParcel(Parcel in) {
            return new CmtScanResultMock(in);
        }

        public CmtScanResultMock[] newArray(int size) {
            return new CmtScanResultMock[size];
        }
    };

    @Override
    public int getRssi() {
        return rssi;
    }

    /**
     * The read order of record, RSSI and device must match writeToParcel; the mock classes'
     * loaders are used to rebuild the nested parcelables.
     */
    public CmtScanResultMock(Parcel in) {
        this.scanRecord = in.readParcelable(CmtScanRecordMock.class.getClassLoader());
        this.rssi = in.readInt();
        this.device = in.readParcelable(CmtBluetoothDeviceMock.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The casts require the record to be a CmtScanRecordMock and the device a
        // CmtBluetoothDeviceMock; other implementations throw ClassCastException.
        out.writeParcelable((CmtScanRecordMock) scanRecord, flags);
        out.writeInt(rssi);
        out.writeParcelable((CmtBluetoothDeviceMock) device, flags);
    }

    @Override
    public CmtScanRecord getScanRecord() {
        return scanRecord;
    }
}
