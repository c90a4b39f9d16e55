/*
 * Parcelable phone-usage event for the notification model, which writes the start date, end date
 * and path and reads them back in the same order. Its id comes from TripEvent, so a startedAt of
 * 1000 ms gives PhoneUsage1000.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class PhoneUsageTripEvent(
    override val startedAt: Date, override val endedAt: Date, override val path: String?
) : TripEvent(TripEventType.PhoneUsage), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneUsageTripEvent> = object : Parcelable.Creator<PhoneUsageTripEvent> {
            override fun createFromParcel(parcel: Parcel): PhoneUsageTripEvent {
                return PhoneUsageTripEvent(
                    startedAt = parcel.readSerializable() as Date,
                    endedAt = parcel.readSerializable() as Date,
                    path = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PhoneUsageTripEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel field for field, because a Parcel carries no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(path)
    }
}
