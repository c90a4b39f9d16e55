/*
 * Holds one driving trip for the notification model: start and end locations, times, score,
 * distance, top speed, counts of risky events and the list of TripEvents. It can be sent through a
 * Parcel, where writeToParcel and CREATOR walk the fields in one fixed order. Each nullable number
 * or enum is tagged with a 1 or 0 flag, and the events are prefixed with their count. The id and
 * both addresses sit outside the constructor, so they are written last and set after construction
 * when reading. Equality compares locations through LocationUtils and ignores the id and
 * addresses.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import androidx.room.PrimaryKey
import geo.LocationUtils

import com.dallenia.safepath.family.core.data.model.OccupantType

import java.util.Date
import java.util.UUID

data class Trip(
    val startLocation: Location,
    val endLocation: Location,
    val startedAt: Date,
    val endedAt: Date,
    val score: Double?,
    val distance: Double,
    val maxSpeedKmph: Double?,
    val hardBrakes: Int,
    val hardAccelerations: Int,
    val hardTurns: Int,
    val phoneUsages: Int,
    val overspeeds: Int,
    val path: String?,
    var occupantType: OccupantType?,
    val events: List<TripEvent>
) : Parcelable {
    /**
     * Starts as a fresh random UUID for each new object and is left out of equals and hashCode, so
     * two equal trips can have different ids.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    /**
     * Set after construction and null until then; equals ignores it, as it does endAddress.
     */
    var startAddress: String? = null
    var endAddress: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other?.javaClass != javaClass)
            return false

        other as Trip

        if (!LocationUtils.isSameLocation(startLocation, other.startLocation))
            return false

        if (!LocationUtils.isSameLocation(endLocation, other.endLocation))
            return false

        if (startedAt != other.startedAt)
            return false

        if (endedAt != other.endedAt)
            return false

        if (score != other.score)
            return false

        if (distance != other.distance)
            return false

        if (maxSpeedKmph != other.maxSpeedKmph)
            return false

        if (hardBrakes != other.hardBrakes)
            return false

        if (hardAccelerations != other.hardAccelerations)
            return false

        if (hardTurns != other.hardTurns)
            return false

        if (phoneUsages != other.phoneUsages)
            return false

        if (overspeeds != other.overspeeds)
            return false

        if (path != other.path)
            return false

        if (occupantType != other.occupantType)
            return false

        // List equality compares the events in order using each event's own equals, so the same
        // events in a different order make two trips unequal.
        if (events != other.events)
            return false

        return true
    }

    /**
     * Covers the same fields as equals except the two locations, which equals compares through
     * LocationUtils, combined with the usual 31 multiplier. Nullable fields add
     * 0 when null.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + endedAt.hashCode()
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + distance.hashCode()
        result = 31 * result + (maxSpeedKmph?.hashCode() ?: 0)
        result = 31 * result + hardBrakes
        result = 31 * result + hardAccelerations
        result = 31 * result + hardTurns
        result = 31 * result + phoneUsages
        result = 31 * result + overspeeds
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (occupantType?.hashCode() ?: 0)
        result = 31 * result + events.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field's position is fixed because createFromParcel reads in exactly this order, so
     * adding or moving a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(startLocation, flags)
        dest.writeParcelable(endLocation, flags)
        dest.writeSerializable(startedAt)
        dest.writeSerializable(endedAt)
        // A nullable Double is written as a 1 flag followed by the value, or as a 0 flag alone. A
        // trip with score 72.5 writes 1 then 72.5, and one without a score writes only 0.
        if (score != null) {
            dest.writeInt(1)
            dest.writeDouble(score)
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(distance)
        if (maxSpeedKmph != null) {
            dest.writeInt(1)
            dest.writeDouble(maxSpeedKmph)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(hardBrakes)
        dest.writeInt(hardAccelerations)
        dest.writeInt(hardTurns)
        dest.writeInt(phoneUsages)
        dest.writeInt(overspeeds)
        dest.writeString(path)

        if (occupantType != null) {
            dest.writeInt(1)
            // The enum travels by name, which ties the parcel to the constant names of
            // OccupantType.
            dest.writeString(occupantType!!.name)
        } else {
            dest.writeInt(0)
        }
        // The count comes first so the reader knows how many parcelables follow.
        dest.writeInt(events.size)
        events.forEach {
            dest.writeParcelable(it, flags)
        }
        // These come after the constructor fields because the reader sets them in apply once the
        // Trip exists.
        dest.writeString(id)
        dest.writeString(startAddress)
        dest.writeString(endAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trip> = object : Parcelable.Creator<Trip> {
            override fun createFromParcel(parcel: Parcel): Trip {
                val startLocation = parcel.readParcelable<Location>(Trip::class.java.classLoader)
                val endLocation = parcel.readParcelable<Location>(Trip::class.java.classLoader)
                val startedAt = parcel.readSerializable() as Date
                val endedAt = parcel.readSerializable() as Date
                // The flag is read first, and a Double is read only when the flag is nonzero;
                // otherwise the value is null and nothing more is consumed.
                val score = if (parcel.readInt() != 0) parcel.readDouble() else null
                val distance = parcel.readDouble()
                val maxSpeedKmph = if (parcel.readInt() != 0) parcel.readDouble() else null
                val hardBrakes = parcel.readInt()
                val hardAccelerations = parcel.readInt()
                val hardTurns = parcel.readInt()
                val phoneUsages = parcel.readInt()
                val overspeeds = parcel.readInt()
                val path = parcel.readString()
                var occupantType: OccupantType? = null
                if (parcel.readInt() != 0)
                    // enumValueOf throws if the written name is not a constant of OccupantType.
                    occupantType = enumValueOf<OccupantType>(parcel.readString())
                val events = mutableListOf<TripEvent>()
                // Runs once per written event, so a count of 0 gives an empty list.
                repeat(parcel.readInt()) {
                    events.add(parcel.readParcelable(Trip::class.java.classLoader))
                }
                return Trip(
                    startLocation,
                    endLocation,
                    startedAt,
                    endedAt,
                    score,
                    distance,
                    maxSpeedKmph,
                    hardBrakes,
                    hardAccelerations,
                    hardTurns,
                    phoneUsages,
                    overspeeds,
                    path,
                    occupantType,
                    events
                ).apply {
                    // If the stored id reads as null, the random UUID made by the constructor is
                    // kept.
                    id = parcel.readString() ?: id
                    startAddress = parcel.readString()
                    endAddress = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<Trip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
