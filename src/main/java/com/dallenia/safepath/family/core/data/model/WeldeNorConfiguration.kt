/*
 * Holds an optional start and end time, both null by default.
 */
package com.dallenia.safepath.family.core.data.model

import java.time.LocalTime

data class WeldeNorConfiguration(
    val start: LocalTime? = null,
    val end: LocalTime? = null
)
