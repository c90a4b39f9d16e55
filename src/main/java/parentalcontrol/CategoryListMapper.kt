package parentalcontrol

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

/**
 * Turns the stored categories into the filter list for ageGroup: only the categories visible for
 * that level, each with its state, in three name-sorted sections (platforms, categories, privacy
 * and safety) under their headers. The None level (or none chosen) has no list. On the first load
 * a category keeps the state saved on the profile; a level the user picks starts from the level's
 * defaults (Off where the category is off by default for it, else On), as the save then sends.
 */
class CategoryListMapper(
    private val activity: FiltersActivity,
    private val ageGroup: ProfileAgeGroup?,
    private val initialLoad: Boolean
) : io.reactivex.rxjava3.functions.Function<List<ParentalControlCategory>, List<ParentalControlCategory>> {

    override fun apply(categories: List<ParentalControlCategory>): List<ParentalControlCategory> =
        categoryList(categories, ageGroup, {
            if (initialLoad) {
                val data = activity.presenter.getProfile(activity.profileId)?.data
                ((data?.platforms ?: emptyList()) + (data?.categories ?: emptyList())).associate { it.id to it.state }
            } else emptyMap()
        }) { list, headerId -> activity.buildCategoryList(list, activity.getString(headerId)) }

    companion object {
        /**
         * The sections for ageGroup; savedStates gives the profile's saved state by category id (read
         * only when there is a list), headed builds one section under the header string.
         */
        fun categoryList(
            categories: List<ParentalControlCategory>,
            ageGroup: ProfileAgeGroup?,
            savedStates: () -> Map<String, ProfileBlockableState?>,
            headed: (List<ParentalControlCategory>, Int) -> List<ParentalControlCategory>
        ): List<ParentalControlCategory> {
            if (ageGroup == null || ageGroup == ProfileAgeGroup.None) return emptyList()
            val saved = savedStates()
            val visible = categories.filter { it.isVisibleForFilterLevel(ageGroup) }
            for (category in visible) {
                val default = if (category.isDefaultOffForAgeLevel(ageGroup)) ProfileBlockableState.Off else ProfileBlockableState.On
                category.state = saved[category.id.toString()] ?: default
            }
            fun section(viewType: Int, headerId: Int) = headed(visible.filter { it.viewType == viewType }, headerId)
            return section(ParentalControlCategory.VIEW_TYPE_PLATFORM, StringIds.filters_platforms_header_text) +
                section(ParentalControlCategory.VIEW_TYPE_CATEGORY, StringIds.filters_category_header_text) +
                section(ParentalControlCategory.VIEW_TYPE_PRIVACY_AND_SAFETY, StringIds.filters_privacy_and_safety_header_text)
        }
    }
}
