/*
 * Trip event for a collision that holds an optional id, a start time, an optional end time and an
 * optional path, and can be passed through an Android Parcel.
 */
package com.dallenia.safepath.family.core.data.model.drive

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CollisionTripEvent(
    val id: String?,
    override val startedAt: Date,
    override val endedAt: Date?,
    override val path: String?
) : TripEvent(TripEventType.Collision), Parcelable {

    /**
     * The write order here must match the read order in createFromParcel; both Dates, including a
     * null end time, are written as Serializable objects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CollisionTripEvent> {
        override fun createFromParcel(parcel: Parcel): CollisionTripEvent {
            return CollisionTripEvent(
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CollisionTripEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollisionTripEvent> = Creator()
    }
}
