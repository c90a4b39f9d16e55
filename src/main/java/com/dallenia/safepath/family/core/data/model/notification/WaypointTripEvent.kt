/*
 * Holds a waypoint trip's start and end times and its optional path, and writes them to a Parcel
 * and reads them back in one fixed order.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class WaypointTripEvent(
    override val startedAt: Date,
    override val endedAt: Date,
    override val path: String?,
) : TripEvent(TripEventType.Waypoint) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Written in the order createFromParcel reads them: startedAt, endedAt, then path.
            // Changing the order on only one side makes the fields read back wrong.
            writeSerializable(startedAt)
            writeSerializable(endedAt)
            writeString(path)
        }
    }

    class Creator : Parcelable.Creator<WaypointTripEvent> {
        override fun createFromParcel(parcel: Parcel) =
            WaypointTripEvent(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<WaypointTripEvent?>(size)
    }

    companion object {
        /**
         * Android looks for a static CREATOR field to rebuild a Parcelable, so JvmField exposes it
         * as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WaypointTripEvent> = Creator()
    }
}
