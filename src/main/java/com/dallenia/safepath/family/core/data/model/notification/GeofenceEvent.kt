/*
 * Records one event for a named geofence with its type, origin, location, creation time and notify
 * flag.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location
import com.dallenia.safepath.family.core.data.model.GeofenceEventOrigin
import com.dallenia.safepath.family.core.data.model.GeofenceEventType
import java.util.Date

/**
 * Origin defaults to API when not given; location and notify are mutable, while the other fields
 * are fixed at construction.
 */
data class GeofenceEvent(
    val id: String,
    val geofenceId: String,
    val geofenceName: String,
    val type: GeofenceEventType,
    val origin: GeofenceEventOrigin = GeofenceEventOrigin.API,
    var location: Location,
    val createdAt: Date,
    var notify: Boolean
) {
    companion object {
        const val TABLE_NAME = "geofence_events"
    }
}
