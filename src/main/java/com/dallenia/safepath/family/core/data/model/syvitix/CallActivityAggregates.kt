/*
 * Holds hourly call buckets for one event type, plus school-hour, night-hour and total counts.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class CallActivityAggregates(
        val activityHistogram: MutableList<CallHistogramBucket> = mutableListOf(),
        val activityType: EventType,
        val schoolHours: Int,
        val nightHours: Int,
        val total: Int
) {
    /**
     * Appends in place and returns this for chaining; a copy() shares the same list.
     */
    fun addActivityHistogramItem(activityHistogramItem: CallHistogramBucket): CallActivityAggregates {
        activityHistogram.add(activityHistogramItem)
        return this
    }
}
