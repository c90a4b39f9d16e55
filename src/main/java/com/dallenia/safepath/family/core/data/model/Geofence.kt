/*
 * Describes a circular area by centre coordinates, radius, name and settings, and makes it
 * Parcelable. getLocation and setLocation convert between the separate coordinate fields and an
 * Android Location. writeToParcel and CREATOR must keep the same field order and the same presence
 * flags.
 */
package com.dallenia.safepath.family.core.data.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

@Suppress("EqualsOrHashCode")
data class Geofence(
    var id: String = "",
    var latitude: Double? = null,
    var longitude: Double? = null,
    var radius: Long? = 0L,
    var name: String? = "",
    var geofenceConfiguration: GeofenceConfiguration? = null
) : Parcelable {

    /**
     * Returns null unless both latitude and longitude are set. A half-set position is treated as
     * having no location.
     */
    fun getLocation(): Location? {
        val lat = latitude
        val lng = longitude
        return if (lat != null && lng != null) {
            Location("MAP").apply {
                latitude = lat
                longitude = lng
            }
        } else null
    }

    /**
     * Passing null clears both coordinates, so getLocation will return null afterwards.
     */
    fun setLocation(location: Location?) {
        if (location == null) {
            latitude = null
            longitude = null
        } else {
            latitude = (if (location.latitude != 0.0) location.latitude else 0.0)
            longitude = (if (location.longitude != 0.0) location.longitude else 0.0)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)

        // Each nullable number is written as a flag (0 = null, 1 = present) followed by the value
        // only when present. For example, a null latitude writes just 0, and 12.5 writes 1 then
        // 12.5.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }

        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }

        if (radius == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(radius!!)
        }

        out.writeString(name)
        // The configuration is written through Java serialization, which is why
        // GeofenceConfiguration implements Serializable.
        out.writeSerializable(geofenceConfiguration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Geofence> = object : Parcelable.Creator<Geofence> {
            // Each flag is read before its value, matching writeToParcel. id is read with !!, so a
            // parcel holding a null id string throws.
            override fun createFromParcel(source: Parcel): Geofence {
                return Geofence(
                    id = source.readString()!!,
                    latitude = if (source.readInt() == 0) null else source.readDouble(),
                    longitude = if (source.readInt() == 0) null else source.readDouble(),
                    radius = if (source.readInt() == 0) null else source.readLong(),
                    name = source.readString(),
                    geofenceConfiguration = source.readSerializable() as GeofenceConfiguration?
                )
            }

            override fun newArray(size: Int): Array<Geofence?> = arrayOfNulls(size)
        }
    }
}
