/*
 * One histogram bar: a count value for an hour of day.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class MessageHistogramBucket(
    val hourOfDay: Int,
    val value: Int
)
