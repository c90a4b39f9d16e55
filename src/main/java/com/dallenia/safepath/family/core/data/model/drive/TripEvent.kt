/*
 * Base class for the events within a trip. Each subclass supplies a start time, an optional end
 * time and an optional path, while the constructor's type links it to TripEventType.
 */
package com.dallenia.safepath.family.core.data.model.drive

import android.os.Parcelable
import java.util.Date
import java.util.Objects

abstract class TripEvent(
    val type: TripEventType,
) : Parcelable {
    abstract val startedAt: Date
    abstract val endedAt: Date?
    abstract val path: String?

    var isSelected = false

    /**
     * Two events are equal only when they have the same runtime class and equal startedAt, endedAt
     * and path. type and isSelected are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as TripEvent
        return startedAt == other.startedAt && endedAt == other.endedAt && path == other.path
    }

    override fun hashCode() = Objects.hash(startedAt, endedAt, path)

    override fun toString() = buildString {
        append("TripEvent{startedAt='$startedAt'")
        append("endedAt='$endedAt'")
        append("path='$path'}")
    }

    /**
     * Joins the type name with the start time in epoch milliseconds, so a Waypoint at 1000 ms
     * gives "Waypoint1000".
     */
    val tripEventId
        get() = "$type${startedAt.time}"
}
