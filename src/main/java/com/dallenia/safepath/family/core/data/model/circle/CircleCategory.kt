package com.dallenia.safepath.family.core.data.model.circle

/** The content category the Circle service gives a web address. */
data class CircleCategory(
    val categoryId: Int = 0,
    val name: String? = null
)
