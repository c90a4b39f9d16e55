/*
 * Holds the usage type, threshold, current usage and enabled flag; Gson fills currentUsage from
 * the JSON field named value.
 */
package com.dallenia.safepath.family.core.data.model

import com.google.gson.annotations.SerializedName

data class CarrierUsage(
    val type: UsageType,
    val threshold: Double,

    @SerializedName("value")
    val currentUsage: Double,
    val enabled: Boolean
)
