/*
 * Models one collision record that ties a trip and an alert to a location, an address, timestamps,
 * an occupant type, a cause and a status, all nullable and mutable. Equality, hashing and text
 * output are written out by hand over all eleven fields. writeToParcel and
 * CREATOR.createFromParcel are a matched pair that flatten and rebuild an instance field by field,
 * so the two must keep the same order.
 */
package com.dallenia.safepath.family.core.data.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import java.time.Instant

data class Collision(
    var id: String? = null,
    var tripId: String? = null,
    var alertId: String? = null,
    var location: Location? = null,
    var address: String? = null,
    var startedAt: Instant? = null,
    var endedAt: Instant? = null,
    var collisionAt: Instant? = null,
    var occupantType: OccupantType? = null,
    var cause: CollisionCause? = null,
    var status: CollisionStatus? = null,
) : Parcelable {
    /**
     * Two collisions are equal only when they have the same runtime class and all eleven fields
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Collision

        if (id != other.id) return false
        if (tripId != other.tripId) return false
        if (alertId != other.alertId) return false
        if (location != other.location) return false
        if (address != other.address) return false
        if (startedAt != other.startedAt) return false
        if (endedAt != other.endedAt) return false
        if (collisionAt != other.collisionAt) return false
        if (occupantType != other.occupantType) return false
        if (cause != other.cause) return false
        return status == other.status
    }

    /**
     * Folds each field's hash in declaration order with multiplier 31, and a null counts as 0. If
     * only id is set, with hash h, the result is h times 31 to the tenth power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + (alertId?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (startedAt?.hashCode() ?: 0)
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (collisionAt?.hashCode() ?: 0)
        result = 31 * result + (occupantType?.hashCode() ?: 0)
        result = 31 * result + (cause?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // trimIndent drops the blank first and last lines and the shared eight-space indent, so
        // the output starts at "Collision {" and the fields are indented four spaces.
        return """
        Collision {
            "id"=$id,
            "tripId"=$tripId,
            "alertId"=$alertId,
            "location"=$location,
            "address"=$address,
            "startedAt"=$startedAt,
            "endedAt"=$endedAt,
            "collisionAt"=$collisionAt,
            "occupantType"=$occupantType,
            "cause"=$cause,
            "status"=$status
        }
    """.trimIndent()
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, since a Parcel
     * stores no field names. The Instants go through Java serialization.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tripId)
        parcel.writeString(alertId)
        parcel.writeParcelable(location, flags)
        parcel.writeString(address)
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeSerializable(collisionAt)
        // Each enum is written as a presence flag: 0 for null, or 1 followed by the constant's
        // name.
        occupantType
            .also {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                }
            }
        cause
            .also {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                }
            }
        status
            .also {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                }
            }
    }

    /**
     * Zero means the flattened data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's parcel
     * code looks up to rebuild Collision objects.
     */
    companion object CREATOR : Parcelable.Creator<Collision> {
        override fun createFromParcel(parcel: Parcel): Collision {
            // Reads the fields back in the order they were written. A flag of 0 gives null;
            // otherwise valueOf maps the stored name to a constant and throws if no constant has
            // that name.
            return Collision(
                id = parcel.readString(),
                tripId = parcel.readString(),
                alertId = parcel.readString(),
                location = parcel.readParcelable(Collision::class.java.classLoader),
                address = parcel.readString(),
                startedAt = parcel.readSerializable() as Instant?,
                endedAt = parcel.readSerializable() as Instant?,
                collisionAt = parcel.readSerializable() as Instant?,
                occupantType =
                parcel.readInt().let { isNull ->
                    if (isNull == 0) null else parcel.readString()!!
                        .let { OccupantType.valueOf(it) }
                },
                cause =
                parcel.readInt().let { isNull ->
                    if (isNull == 0) null else parcel.readString()!!
                        .let { CollisionCause.valueOf(it) }
                },
                status =
                parcel.readInt().let { isNull ->
                    if (isNull == 0) null else parcel.readString()!!
                        .let { CollisionStatus.valueOf(it) }
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Collision?> {
            return arrayOfNulls(size)
        }
    }
}
