/*
 * Pairs a geofence with its profiles and map style, and orders these pairs for display.
 */
package com.dallenia.safepath.family.core.data.model

import app.map2.MapStyle
import java.text.Collator
import java.util.Locale

data class GeofenceWithProfiles(
    val geofence: Geofence,
    val profiles: List<Profile>,
    val mapStyle: MapStyle
) : Comparable<GeofenceWithProfiles> {

    /**
     * Sorts geofences with more profiles first, for example 3 profiles before 1. Ties are ordered
     * by geofence name with a collator for the default locale, so the ordering follows locale
     * rules and not raw character codes.
     */
    override fun compareTo(other: GeofenceWithProfiles): Int {
        return when {
            other.profiles.size > profiles.size -> 1
            other.profiles.size < profiles.size -> -1
            else -> {
                val collator = Collator.getInstance(Locale.getDefault())
                collator.compare(geofence.name, other.geofence.name)
            }
        }
    }
}
