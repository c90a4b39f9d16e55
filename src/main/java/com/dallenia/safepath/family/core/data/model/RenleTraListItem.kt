/*
 * Display row for a usage entry; its id is checked as a platform category or a website.
 */
package com.dallenia.safepath.family.core.data.model

import android.util.Patterns
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import java.time.Duration

data class RenleTraListItem (
    val id: String,
    val name: String,
    val duration: Duration,
    val subItem: Boolean = false,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var children: List<RenleTraListItem>? = null
    var defaultDrawable: Int = -1

    /**
     * toIntOrNull makes non-numeric ids return false instead of throwing.
     */
    fun isPlatform() = id.toIntOrNull() != null && ParentalControlCategoryUtils.isCategoryPlatform(id.toInt())
    fun isWebsite() = Patterns.WEB_URL.matcher(id).matches()
}
