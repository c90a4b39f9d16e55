/*
 * Pairs an hour-of-day number with an integer value; no range enforced.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class CallHistogramBucket(
        val hourOfDay: Int,
        val value: Int
)
