/*
 * Holds the raw bytes of a scan record so they can be carried in an Intent through a Parcel.
 * Copies are made on the way in and out, so no caller shares the stored array. Equality and hash
 * are computed from the array contents.
 */
package com.talvario.sdk.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class CmtScanRecordMock implements CmtScanRecord, Parcelable {
    private final byte[] bytes;

    public CmtScanRecordMock(byte[] bytes) {
        // Copies the caller's array, so later changes to it do not alter the record; a null
        // argument throws NullPointerException on the length read.
        this.bytes = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof CmtScanRecordMock)) {
            return false;
        }

        final CmtScanRecordMock record = (CmtScanRecordMock) obj;
        // A null array can arrive through the Parcel constructor, so two records that both hold
        // null count as equal.
        if ((record.bytes == null) && (bytes == null)) {
            return true;
        }

        if ((record.bytes == null) || (bytes == null)) {
            return false;
        }

        return Arrays.equals(record.bytes, bytes);
    }

    @Override
    public byte[] getBytes() {
        // Returns a fresh copy on each call, so callers cannot modify the stored bytes.
        final byte[] bytes = new byte[this.bytes.length];
        System.arraycopy(this.bytes, 0, bytes, 0, this.bytes.length);
        return bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CmtScanRecordMock> CREATOR = new Parcelable.Creator<CmtScanRecordMock>() {
        public CmtScanRecordMock createFromParcel(Parcel in) {
            return new CmtScanRecordMock(in);
        }

        public CmtScanRecordMock[] newArray(int size) {
            return new CmtScanRecordMock[size];
        }
    };

    public CmtScanRecordMock(Parcel in) {
        // Reads the array written by writeToParcel; the two must stay in the same format.
        this.bytes = in.createByteArray();
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(bytes);
    }
}
