/*
 * Pairs call and message aggregates so one value can build the stored aggregates entity.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class PhoneActivityAggregatesContainer(
    val callAggregates: CallActivityAggregates,
    val messageAggregates: MessageAggregates
)
