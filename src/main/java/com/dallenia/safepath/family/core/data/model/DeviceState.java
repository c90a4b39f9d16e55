/*
 * Pairs an optional state enum with a free-form extra string; both are mutable through setters and
 * can be passed through a Parcel. The enum is written as its ordinal, with -1 standing for null,
 * and rebuilt by indexing values(). As a result, the Parcel form depends on the enum's constant
 * order.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceState implements Parcelable {

    private DeviceStateType state;
    private String extra;

    public DeviceState() {
    }

    /**
     * Private so that only CREATOR builds from a Parcel; callers use the no-argument constructor
     * and setters. For example, an ordinal of 2 is read back as values()[2], while -1 leaves state
     * null.
     */
    private DeviceState(Parcel in) {
        int tmpDeviceStateType = in.readInt();
        state = tmpDeviceStateType == -1 ? null : DeviceStateType.values()[tmpDeviceStateType];
        extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceState> CREATOR = new Creator<DeviceState>() {
        @Override
        public DeviceState createFromParcel(Parcel in) {
            return new DeviceState(in);
        }

        @Override
        public DeviceState[] newArray(int size) {
            return new DeviceState[size];
        }
    };

    public String getExtra() {
        return extra;
    }

    public DeviceStateType getState() {
        return state;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setState(DeviceStateType state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reordering or removing DeviceStateType constants changes which state an already written
        // ordinal maps to.
        parcel.writeInt(state == null ? -1 : state.ordinal());
        parcel.writeString(extra);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceState that = (DeviceState) o;
        return state == that.state &&
                Objects.equals(extra, that.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, extra);
    }

    @Override
    public String toString() {
        return "DeviceState{" +
                "state=" + state +
                ", extra='" + extra + '\'' +
                '}';
    }
}
