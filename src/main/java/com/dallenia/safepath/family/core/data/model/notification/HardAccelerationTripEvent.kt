/*
 * A hard-acceleration trip event holding its start time, end time and optional path, written to
 * and rebuilt from a Parcel by hand.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class HardAccelerationTripEvent(
    override val startedAt: Date,
    override val endedAt: Date,
    override val path: String?
) : TripEvent(TripEventType.HardAcceleration) {

    /**
     * The field order here is the contract with createFromParcel; reordering one side without the
     * other corrupts the rebuilt event.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HardAccelerationTripEvent> {
        /**
         * Reads start, end and path in write order, casting both dates to non-null Date.
         */
        override fun createFromParcel(parcel: Parcel) = HardAccelerationTripEvent(
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<HardAccelerationTripEvent?> = arrayOfNulls(size)
    }
}
