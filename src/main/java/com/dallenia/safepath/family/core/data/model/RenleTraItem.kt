/*
 * Usage entry with a duration that nests further entries of the same type.
 */
package com.dallenia.safepath.family.core.data.model

import java.time.Duration

data class RenleTraItem (
    val id: String,
    val duration: Duration,
    val usages : List<RenleTraItem>,
)
