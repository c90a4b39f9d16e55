/*
 * Records one start or stop of a drive and carries it between Android components as a Parcelable.
 * getStart ties the event to a drive id, getStop leaves the id null, and both stamp the time with
 * Clock.now() and mark the event non-phantom. A phantom tuple can therefore only come from the
 * full constructor or from a parcel. writeToParcel and the parcel constructor must handle the five
 * fields in the same order: isStart, method, ts, driveId, phantom.
 */
package com.talvario.sdk.tuple;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.Clock;
import com.talvario.sdk.types.DriveStartStopMethod;

/**
 * A drive's start or stop: how it was detected, when, and for which drive. A phantom stop ends a
 * drive that never really started, so nothing is uploaded for it.
 */
public class StartStopTuple implements Parcelable {

    public final boolean isStart;
    public final DriveStartStopMethod method;
    public final long ts;
    public final String driveId;
    public final boolean phantom;

    public StartStopTuple(boolean isStart, DriveStartStopMethod method, long ts, String driveId, boolean phantom) {
        this.isStart = isStart;
        this.method = method;
        this.ts = ts;
        this.driveId = driveId;
        this.phantom = phantom;
    }

    public static StartStopTuple getStart(DriveStartStopMethod method, String driveId) {
        return new StartStopTuple(true, method, Clock.now(), driveId, false);
    }

    /**
     * A stop carries no drive id, so driveId is null on every tuple this factory builds.
     */
    public static StartStopTuple getStop(DriveStartStopMethod method) {
        return new StartStopTuple(false, method, Clock.now(), null, false);
    }

    public boolean isPhantom() {
        return phantom;
    }

    protected StartStopTuple(Parcel in) {
        // Each boolean travels as one byte, and any nonzero byte reads back as true. The reads
        // mirror writeToParcel field by field, so changing the order on one side alone shifts
        // every later field.
        isStart = in.readByte() != 0;
        // method is itself Parcelable and is rebuilt with its own class's loader.
        method = in.readParcelable(DriveStartStopMethod.class.getClassLoader());
        ts = in.readLong();
        driveId = in.readString();
        phantom = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isStart ? 1 : 0));
        dest.writeParcelable(method, flags);
        dest.writeLong(ts);
        dest.writeString(driveId);
        dest.writeByte((byte) (phantom ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this CREATOR field by name to rebuild tuples and arrays of tuples from a
     * parcel.
     */
    public static final Creator<StartStopTuple> CREATOR = new Creator<StartStopTuple>() {
        @Override
        public StartStopTuple createFromParcel(Parcel in) {
            return new StartStopTuple(in);
        }

        @Override
        public StartStopTuple[] newArray(int size) {
            return new StartStopTuple[size];
        }
    };

    @Override
    public String toString() {
        return "StartStopTuple{" + (isStart ? "start" : "stop") + " method=" + method + " ts=" + ts
                + " driveId=" + driveId + (phantom ? " phantom" : "") + "}";
    }
}
