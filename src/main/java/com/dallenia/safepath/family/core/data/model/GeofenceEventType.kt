/*
 * Marks whether a geofence event is an entry or an exit, and lets the value travel in a Parcel by
 * its constant name.
 */
package com.dallenia.safepath.family.core.data.model

import android.os.Parcel
import android.os.Parcelable

enum class GeofenceEventType : Parcelable {
    IN,
    OUT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant breaks reading parcels that were
        // written before the rename.
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeofenceEventType> = object : Parcelable.Creator<GeofenceEventType> {
            override fun createFromParcel(parcel: Parcel): GeofenceEventType {
                // valueOf throws IllegalArgumentException for a name that matches no constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GeofenceEventType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
