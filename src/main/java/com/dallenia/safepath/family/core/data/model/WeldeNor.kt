/*
 * Holds a named, toggleable monitoring schedule in which only id is required; name, type and times
 * default to null, days to empty.
 */
package com.dallenia.safepath.family.core.data.model

import java.time.DayOfWeek
import java.time.LocalTime

data class WeldeNor(
    val id: String,
    var name: String? = null,
    var type: MonitoringType? = null,
    var enabled: Boolean = false,
    var start: LocalTime? = null,
    var end: LocalTime? = null,
    var days: List<DayOfWeek> = emptyList()
)
