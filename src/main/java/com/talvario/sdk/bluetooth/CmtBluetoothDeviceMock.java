/*
 * Holds the address and name of a device the shim reported, and can be written to and rebuilt from
 * a Parcel. Identity rests on the address alone: two reports of one address with different names
 * are equal and hash alike.
 */
package com.talvario.sdk.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** A bluetooth device described by the bluetooth shim: its address and name. */
public class CmtBluetoothDeviceMock implements CmtBluetoothDevice, Parcelable {
    private final String address;
    private final String name;

    public CmtBluetoothDeviceMock(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, address first, then name.
     */
    protected CmtBluetoothDeviceMock(Parcel in) {
        this.address = in.readString();
        this.name = in.readString();
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // The name is ignored; two null addresses count as equal through Objects.equals.
        return o instanceof CmtBluetoothDeviceMock
                && Objects.equals(address, ((CmtBluetoothDeviceMock) o).address);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null address, which keeps hashCode consistent with
        // equals.
        return Objects.hashCode(address);
    }

    @Override
    public String toString() {
        return "CmtBluetoothDeviceMock{" + address + ", " + name + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match the Parcel constructor; writeString accepts null, so either field
        // may be null.
        out.writeString(address);
        out.writeString(name);
    }

    public static final Parcelable.Creator<CmtBluetoothDeviceMock> CREATOR =
            new Parcelable.Creator<CmtBluetoothDeviceMock>() {
                public CmtBluetoothDeviceMock createFromParcel(Parcel in) {
                    return new CmtBluetoothDeviceMock(in);
                }

                public CmtBluetoothDeviceMock[] newArray(int size) {
                    return new CmtBluetoothDeviceMock[size];
                }
            };
}
