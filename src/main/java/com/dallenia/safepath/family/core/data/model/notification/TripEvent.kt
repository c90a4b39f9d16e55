/*
 * Base for the notification trip events. Each carries a kind, a start date, an optional end date
 * and a path, and gets an id built from the kind name and the start time in milliseconds, so
 * PhoneUsage at 1000 gives PhoneUsage1000.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.os.Parcelable

import java.util.Date
import java.util.Objects

/**
 * Representation of the events that occured inside the trip.
 * See [Trip] for trip model
 */
abstract class TripEvent(val type: TripEventType) : Parcelable {
    abstract val startedAt: Date
    abstract val endedAt: Date?
    abstract val path: String?

    val id: String
        get() = type.toString() + startedAt.time

    /**
     * Objects of different subclasses are never equal, even with the same dates and path, because
     * the classes must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || javaClass != other.javaClass)
            return false

        other as TripEvent

        if (startedAt != other.startedAt)
            return false
        if (endedAt != other.endedAt)
            return false

        if (path != other.path)
            return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(startedAt, endedAt, path)
    }

    override fun toString(): String {
        return "TripEvent{" +
            "startedAt='" + startedAt + '\'' +
            "endedAt='" + endedAt + '\'' +
            "path='" + path + '\'' +
            '}'
    }
}
