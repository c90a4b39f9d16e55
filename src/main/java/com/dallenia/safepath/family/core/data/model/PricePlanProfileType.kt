/*
 * Pairs a profile type with the maximum count the plan permits.
 */
package com.dallenia.safepath.family.core.data.model

data class PricePlanProfileType(
    val type: ProfileType,
    val maximum: Int
)
