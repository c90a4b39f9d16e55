/*
 * Carries one collision notification (its location, id, stage, requester and name) through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel are a pair: they write and read the
 * fields in one fixed order, so a change to either must be made in both.
 */
package com.dallenia.safepath.family.core.data.model.notification.collision

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class CollisionEvent(

        val location: Location,
        val eventId: Long,
        val type: CollisionEventType,
        val requester: String,
        val name: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollisionEvent> = object : Parcelable.Creator<CollisionEvent> {

            override fun createFromParcel(parcel: Parcel): CollisionEvent {
                return CollisionEvent(
                        parcel.readParcelable(CollisionEvent::class.java.classLoader)!!,
                        parcel.readLong(),
                        CollisionEventType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CollisionEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(location, flags)
        out.writeLong(eventId)
        // The enum is stored by its constant name, so renaming a constant stops parcels written
        // with the old name from being read.
        out.writeString(type.name)
        out.writeString(requester)
        out.writeString(name)
    }



}
