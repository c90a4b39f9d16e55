/*
 * An overspeed trip event whose end time and path may be absent, which it packs into and unpacks
 * from a Parcel by hand.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OverspeedTripEvent(
    override val startedAt: Date,
    override val endedAt: Date?,
    override val path: String?
) : TripEvent(TripEventType.Overspeed) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startedAt)
        // A null endedAt is written as is; createFromParcel reads it back through a Date? cast.
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverspeedTripEvent> {
        /**
         * Values are read in the write order of start, end and path, so a null end is restored as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = OverspeedTripEvent(
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OverspeedTripEvent?> = arrayOfNulls(size)
    }
}
