/*
 * A hard-turn trip event carrying its start, end and optional path, which it flattens into and
 * restores from a Parcel by hand.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class HardTurnTripEvent(
    override val startedAt: Date,
    override val endedAt: Date,
    override val path: String?
) : TripEvent(TripEventType.HardTurn) {

    /**
     * The sequence start, end, path here must stay identical to the read sequence in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HardTurnTripEvent> {
        /**
         * Each date read back is cast to non-null Date, matching the fields this class declares.
         */
        override fun createFromParcel(parcel: Parcel) = HardTurnTripEvent(
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<HardTurnTripEvent?> = arrayOfNulls(size)
    }
}
