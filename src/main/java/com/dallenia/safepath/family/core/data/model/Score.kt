/*
 * Wraps a single Double value as a score.
 */
package com.dallenia.safepath.family.core.data.model

data class Score(
    val value: Double
)
