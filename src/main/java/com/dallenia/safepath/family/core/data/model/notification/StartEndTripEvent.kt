/*
 * Parcelable start-or-end event for the notification model, adding safeZoneName and an isStart
 * flag to the dates and path. Fields go out and come back in one fixed order, and the data class
 * equality covers all five constructor fields.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * The inherited id is StartEnd followed by startedAt in milliseconds, so isStart does not change
 * it.
 */
data class StartEndTripEvent(
    override val startedAt: Date,
    override val endedAt: Date,
    override val path: String?,
    val safeZoneName: String?,
    val isStart: Boolean
) : TripEvent(TripEventType.StartEnd), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartEndTripEvent> = object : Parcelable.Creator<StartEndTripEvent> {
            override fun createFromParcel(parcel: Parcel): StartEndTripEvent {
                // A nonzero flag means start, and writeToParcel only ever produces 1 or 0.
                return StartEndTripEvent(
                    startedAt = parcel.readSerializable() as Date,
                    endedAt = parcel.readSerializable() as Date,
                    path = parcel.readString(),
                    safeZoneName = parcel.readString(),
                    isStart = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StartEndTripEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
        parcel.writeString(safeZoneName)
        parcel.writeInt(if (isStart) 1 else 0)
    }
}
