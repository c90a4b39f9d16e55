package com.dallenia.safepath.family.core.data.model

/** Feedback the user sends from the help center: a star rating and a comment. */
data class Feedback(
    val rating: Int,
    val comment: String?
)
