package com.dallenia.safepath.family.core.data.model

import androidx.annotation.DrawableRes

/**
 * One carousel slide: its picture, texts and the page-view event sent when it is shown.
 */
data class SlideItem(
    @param:DrawableRes val imageResource: Int,
    val title: String,
    val description: String,
    val event: String
)
