/*
 * Holds trip-end data; maxSpeedKmph and occupantType may be null, the others may not.
 */
package com.dallenia.safepath.family.core.data.model.notification

import com.dallenia.safepath.family.core.data.model.OccupantType

data class TripEnd(
    val eventId: Long,
    val distance: Double,
    val maxSpeedKmph: Double?,
    val occupantType: OccupantType?
)
