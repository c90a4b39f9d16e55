/*
 * Wraps a list of geofences as one notification model.
 */
package com.dallenia.safepath.family.core.data.model.notification

import com.dallenia.safepath.family.core.data.model.Geofence

data class Geofences(
    val geofences: List<Geofence>
)
