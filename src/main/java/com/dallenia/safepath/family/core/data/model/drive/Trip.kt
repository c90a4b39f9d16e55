/*
 * Holds one recorded drive and passes it between Android components as a Parcelable. It stores
 * start and end locations and times, driver and passenger scores, distance, an optional top speed,
 * counts of risky events, an optional path, the occupant role and the trip events. writeToParcel
 * and Creator.createFromParcel form a matched pair: each field is written and read back in one
 * fixed order, with an int flag in front of each nullable value.
 */
package com.dallenia.safepath.family.core.data.model.drive

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.dallenia.safepath.family.core.data.model.OccupantType
import location.isSameLocation
import java.util.ArrayList
import java.util.Date

data class Trip(
    val startLocation: Location,
    val endLocation: Location,
    val startedAt: Date,
    val endedAt: Date,
    private val score: Double,
    private val passengerScore: Double,
    val distance: Double,
    val maxSpeedKmph: Double?,
    val hardBrakes: Int,
    val hardAccelerations: Int,
    val hardTurns: Int,
    val phoneUsages: Int,
    val overspeeds: Int,
    val path: String?,
    var occupantType: OccupantType?,
    val events: List<TripEvent>,
) : Parcelable {
    /**
     * Addresses are not constructor properties, so they are left out of equals, hashCode and the
     * parcel. A Trip rebuilt by Creator has both set to null until they are assigned again.
     */
    var startAddress: String? = null
    var endAddress: String? = null

    /**
     * Returns passengerScore only when occupantType is Passenger. A null or any other occupant
     * type falls back to score, so Passenger with score 80 and passengerScore 65 gives 65.
     */
    val occupantScore
        get() = if (occupantType == OccupantType.Passenger) passengerScore else score

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Trip::class.java != other?.javaClass) return false

        other as Trip

        // Locations are compared with isSameLocation rather than Location.equals. The other fields
        // use ==, so a null maxSpeedKmph matches only another null.
        if (!startLocation.isSameLocation(other.startLocation)) return false
        if (!endLocation.isSameLocation(other.endLocation)) return false
        if (startedAt != other.startedAt) return false
        if (endedAt != other.endedAt) return false
        if (score != other.score) return false
        if (passengerScore != other.passengerScore) return false
        if (distance != other.distance) return false
        if (maxSpeedKmph != other.maxSpeedKmph) return false
        if (hardBrakes != other.hardBrakes) return false
        if (hardAccelerations != other.hardAccelerations) return false
        if (hardTurns != other.hardTurns) return false
        if (phoneUsages != other.phoneUsages) return false
        if (overspeeds != other.overspeeds) return false
        if (path != other.path) return false
        if (occupantType != other.occupantType) return false
        if (events != other.events) return false

        return true
    }

    /**
     * Hashes only the dates, counters, path, occupant type and events. Each of these is also
     * compared in equals, so two equal trips always get the same hash.
     */
    override fun hashCode(): Int {
        var result = startedAt.hashCode()
        result = 31 * result + endedAt.hashCode()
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

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(startLocation, flags)
            writeParcelable(endLocation, flags)
            writeSerializable(startedAt)
            writeSerializable(endedAt)
            writeDouble(score)
            writeDouble(passengerScore)
            writeDouble(distance)
            // Each nullable value is preceded by a 0/1 presence flag, which createFromParcel reads
            // first to decide whether a value follows.
            if (maxSpeedKmph == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(maxSpeedKmph)
            }
            writeInt(hardBrakes)
            writeInt(hardAccelerations)
            writeInt(hardTurns)
            writeInt(phoneUsages)
            writeInt(overspeeds)
            writeString(path)
            if (occupantType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The occupant type is stored by its enum constant name and restored with valueOf.
                // A parcel written before a constant is renamed therefore fails to read.
                writeString(occupantType!!.name)
            }
            // The count goes first so the reader knows how many entries follow. writeParcelable
            // records each event's concrete class, which lets the matching subclass CREATOR
            // rebuild it.
            writeInt(events.size)
            for (event in events) {
                writeParcelable(event, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Trip> {
        override fun createFromParcel(parcel: Parcel): Trip {
            parcel.apply {
                // Reads strictly in writeToParcel's order, so changing one side without the other
                // shifts every later field. The !! turns a missing location into a
                // NullPointerException.
                val startLocation = readParcelable<Location>(Trip::class.java.classLoader)!!
                val endLocation = readParcelable<Location>(Trip::class.java.classLoader)!!
                val startedAt = readSerializable() as Date
                val endedAt = readSerializable() as Date
                val score = readDouble()
                val passengerScore = readDouble()
                val distance = readDouble()
                val maxSpeedKmph = if (readInt() == 0) null else readDouble()
                val hardBrakes = readInt()
                val hardAccelerations = readInt()
                val hardTurns = readInt()
                val phoneUsages = readInt()
                val overspeeds = readInt()
                val path = readString()
                val occupantType = if (readInt() == 0) null else OccupantType.valueOf(readString()!!)
                val count = readInt()
                val events = ArrayList<TripEvent>(count)
                for (i in 0 until count) {
                    events.add(readParcelable<TripEvent>(Trip::class.java.classLoader)!!)
                }
                return Trip(startLocation, endLocation, startedAt, endedAt, score, passengerScore,
                    distance, maxSpeedKmph, hardBrakes, hardAccelerations, hardTurns, phoneUsages, overspeeds,
                    path, occupantType, events)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Trip?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trip> = Creator()
    }
}
