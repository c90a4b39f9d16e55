package com.dallenia.safepath.family.core.data.model.circle

/** The Circle service's answer to a category lookup: an HTTP-like status and the categories. */
data class CircleUrlResponse(
    val status: Int = 0,
    val results: List<CircleCategory>? = null
)
