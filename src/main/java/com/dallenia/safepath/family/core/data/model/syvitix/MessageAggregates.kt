/*
 * Holds one event type's totals, school-hour and night-hour counts, and its hourly histogram.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class MessageAggregates(
    val activityHistogram: List<MessageHistogramBucket> = arrayListOf(),
    val activityType: EventType,
    val schoolHours: Int,
    val nightHours: Int,
    val total: Int
)
