/*
 * Holds one blockable's optional title with its total and used durations.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import java.time.Duration

data class ChildTimeLimit(
    val blockable: String,
    val title: String?,
    val total: Duration,
    val used: Duration
)
