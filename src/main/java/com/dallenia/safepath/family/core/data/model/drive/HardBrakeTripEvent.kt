/*
 * Trip event for a hard brake that holds a start time, an optional end time and an optional path,
 * and round-trips through an Android Parcel.
 */
package com.dallenia.safepath.family.core.data.model.drive

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class HardBrakeTripEvent(
    override val startedAt: Date,
    override val endedAt: Date?,
    override val path: String?
) : TripEvent(TripEventType.HardBrake), Parcelable {

    /**
     * The parcel layout is start, end, then path, with no id, unlike the collision event.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HardBrakeTripEvent> {
        override fun createFromParcel(parcel: Parcel): HardBrakeTripEvent {
            return HardBrakeTripEvent(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HardBrakeTripEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HardBrakeTripEvent> = Creator()
    }
}
