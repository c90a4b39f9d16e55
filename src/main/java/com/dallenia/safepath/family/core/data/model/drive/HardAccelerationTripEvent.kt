/*
 * Trip event for a hard acceleration that holds a start time, an optional end time and an optional
 * path, and can be written to an Android Parcel.
 */
package com.dallenia.safepath.family.core.data.model.drive

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class HardAccelerationTripEvent(
    override val startedAt: Date,
    override val endedAt: Date?,
    override val path: String?
) : TripEvent(TripEventType.HardAcceleration), Parcelable {

    /**
     * Writes the start, then the end, then the path; createFromParcel must read them in this same
     * order or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HardAccelerationTripEvent> {
        override fun createFromParcel(parcel: Parcel): HardAccelerationTripEvent {
            // The first read is cast to a non-null Date, so the parcel must hold a start time.
            return HardAccelerationTripEvent(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HardAccelerationTripEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HardAccelerationTripEvent> = Creator()
    }
}
