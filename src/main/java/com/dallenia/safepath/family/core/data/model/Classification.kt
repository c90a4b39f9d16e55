/*
 * Holds type, brand and model strings plus a rank, defaulting to empty or zero.
 */
package com.dallenia.safepath.family.core.data.model

data class Classification(
    val type: String = "",
    val brand: String = "",
    val model: String = "",
    val rank: Int = 0
)
