/*
 * Groups a geofence with its profiles and map style, sorting zones with more profiles first.
 */
package com.dallenia.safepath.family.core.data.model

import app.map2.MapStyle
import java.text.Collator
import java.util.Locale

data class SafeZoneWithProfiles(
    val safeZone: Geofence,
    val profiles: List<Profile>,
    val mapStyle: MapStyle
) : Comparable<SafeZoneWithProfiles> {

    /**
     * Ties use locale-aware name order; for example, this with 3 profiles against other with 1
     * returns -1, so this sorts first.
     */
    override fun compareTo(other: SafeZoneWithProfiles): Int = when {
        other.profiles.size > this.profiles.size -> 1
        other.profiles.size < this.profiles.size -> -1
        else -> Collator.getInstance(Locale.getDefault()).compare(this.safeZone.name, other.safeZone.name)
    }
}
