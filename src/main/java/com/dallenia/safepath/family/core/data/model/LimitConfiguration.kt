/*
 * Limit settings for one usage type; all but the type are mutable.
 */
package com.dallenia.safepath.family.core.data.model

data class LimitConfiguration (
    val type: UsageType,
    var enabled: Boolean = false,
    var value: Double = 0.0,
    var notifyOnly: Boolean = false,
)
