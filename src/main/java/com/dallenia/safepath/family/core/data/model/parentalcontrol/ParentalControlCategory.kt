/*
 * Models one entry in a parental-control category list. viewType picks how the entry is shown, and
 * id places it within the numeric ranges defined in the companion. The age-group helpers read the
 * optional visibleFor and defaultOffFor lists, and state stays mutable for the entry's current
 * blocking setting.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol

import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

data class ParentalControlCategory(
        var viewType: Int,
        val name: String,
        val id: Int,
        val website: String = "",
        val description: String = "",
        val timeLimits: ParentalControlTimeLimitState = ParentalControlTimeLimitState.Disabled,
        val mainCategory: String = "",
        val visibleFor: List<ProfileAgeGroup>? = listOf(),
        val defaultOffFor: List<ProfileAgeGroup>? = listOf(),
        var state: ProfileBlockableState? = null
) {
    /**
     * Entries with no real category get id -1, which lies outside every range below.
     */
    constructor(viewType: Int, name: String) : this(viewType, name, -1)

    /**
     * A null list gives false, and a null group matches only when the list itself contains null.
     */
    fun isDefaultOffForAgeLevel(group: ProfileAgeGroup?): Boolean = defaultOffFor?.contains(group)
            ?: false

    fun isVisibleForFilterLevel(group: ProfileAgeGroup?): Boolean = visibleFor?.contains(group)
            ?: false

    companion object {
        const val VIEW_TYPE_FILTER_DESCRIPTION = 0

        const val VIEW_TYPE_HEADER = 1

        const val VIEW_TYPE_PLATFORM = 2

        const val VIEW_TYPE_CATEGORY = 3

        const val VIEW_TYPE_PRIVACY_AND_SAFETY = 4

        const val CATEGORY_ID_MIN = 2

        const val CATEGORY_ID_MAX = 62

        const val PLATFORM_CATEGORY_ID_MIN = 64

        const val PLATFORM_CATEGORY_ID_MAX = 191

        /**
         * 192 also equals PRIVACY_AND_SAFETY_ID_MIN, and 193 and 194 below fall inside that
         * 0xC0–0xFF (192–255) range too.
         */
        const val ID_ADBLOCKING = 192

        const val CATEGORY_FACEBOOK_ID = 64

        const val CATEGORY_INSTAGRAM_ID = 66

        /**
         * 63 sits between CATEGORY_ID_MAX (62) and PLATFORM_CATEGORY_ID_MIN (64).
         */
        const val CATEGORY_UNKNOWN_ID = 63

        const val CATEGORY_GOOGLE_SAFE_SEARCH_ID = 193

        const val CATEGORY_YOUTUBE_RESTRICTED_ID = 194

        const val PRIVACY_AND_SAFETY_ID_MIN = 0xC0

        const val PRIVACY_AND_SAFETY_ID_MAX = 0xFF

        const val PLATFORM_CATEGORY_ID_RANGE2_MIN = 256
    }

}
