/*
 * Carries an on/off switch and an optional map from Long keys to sets of geofence transitions; it
 * is Serializable so Geofence can write it into a Parcel.
 */
package com.dallenia.safepath.family.core.data.model

import java.io.Serializable

data class GeofenceConfiguration(
    var enabled: Boolean = true,
    var exceptions: Map<Long, Set<GeofenceTransition>>?
) : Serializable
