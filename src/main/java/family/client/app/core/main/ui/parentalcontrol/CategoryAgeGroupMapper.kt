package family.client.app.core.main.ui.parentalcontrol

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the stored categories into the list for ageGroup: only the categories visible for that
 * level, each with its state, in three name-sorted sections (platforms, categories, privacy and
 * safety) under their headers. The None level (or none chosen) has no list. On the first load
 * (initialLoad) a category keeps the state saved on the profile; a level the user picks starts
 * from the level's defaults (Off where the category is off by default for it, else On).
 */
class CategoryAgeGroupMapper(
    private val activity: ParentalControlCategoryListActivity,
    private val ageGroup: ProfileAgeGroup?,
    private val initialLoad: Boolean
) : Function<List<ParentalControlCategory>, List<ParentalControlCategory>> {

    override fun apply(categories: List<ParentalControlCategory>): List<ParentalControlCategory> {
        if (ageGroup == null || ageGroup == ProfileAgeGroup.None) return emptyList()
        val saved: Map<String, ProfileBlockableState?> = if (initialLoad) {
            val data = activity.categoryRepository.getProfile(activity.profileId)?.data
            ((data?.platforms ?: emptyList()) + (data?.categories ?: emptyList())).associate { it.id to it.state }
        } else emptyMap()
        val visible = categories.filter { it.isVisibleForFilterLevel(ageGroup) }
        for (category in visible) {
            val default = if (category.isDefaultOffForAgeLevel(ageGroup)) ProfileBlockableState.Off else ProfileBlockableState.On
            category.state = saved[category.id.toString()] ?: default
        }
        fun section(viewType: Int, headerId: Int) =
            activity.buildCategoryListWithHeader(visible.filter { it.viewType == viewType }, activity.getString(headerId))
        return section(ParentalControlCategory.VIEW_TYPE_PLATFORM, StringIds.filters_platforms_header_text) +
            section(ParentalControlCategory.VIEW_TYPE_CATEGORY, StringIds.filters_category_header_text) +
            section(ParentalControlCategory.VIEW_TYPE_PRIVACY_AND_SAFETY, StringIds.filters_privacy_and_safety_header_text)
    }
}
