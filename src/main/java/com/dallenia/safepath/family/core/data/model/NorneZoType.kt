/*
 * Gives each tab its title text and the message and image shown when it is empty.
 */
package com.dallenia.safepath.family.core.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dallenia.safepath.family.core.R

/**
 * Each field holds an Android resource ID, as its annotation marks.
 */
enum class NorneZoType (
        @StringRes
        val title: Int,
        @StringRes
        val emptyString: Int,
        @DrawableRes
        val emptyDrawable: Int
) {
    Blocked(R.string.internet_history_tab_filtered, R.string.internet_history_filtered_empty,R.drawable.ic_img_usage_empty_filter),
    Allowed(R.string.internet_history_tab_visited, R.string.internet_history_visited_empty,R.drawable.img_usage_empty_history),
}
