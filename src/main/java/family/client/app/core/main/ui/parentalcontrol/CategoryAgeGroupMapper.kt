package family.client.app.core.main.ui.parentalcontrol

import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import io.reactivex.rxjava3.functions.Function

/**
 * The category list of ParentalControlCategoryListActivity, built as FiltersActivity's
 * (parentalcontrol.CategoryListMapper.categoryList). The None level (or none chosen) has no list. On the first load
 * (initialLoad) a category keeps the state saved on the profile; a level the user picks starts
 * from the level's defaults (Off where the category is off by default for it, else On).
 */
class CategoryAgeGroupMapper(
    private val activity: ParentalControlCategoryListActivity,
    private val ageGroup: ProfileAgeGroup?,
    private val initialLoad: Boolean
) : Function<List<ParentalControlCategory>, List<ParentalControlCategory>> {

    override fun apply(categories: List<ParentalControlCategory>): List<ParentalControlCategory> =
        parentalcontrol.CategoryListMapper.categoryList(categories, ageGroup, {
            if (initialLoad) {
                val data = activity.categoryRepository.getProfile(activity.profileId)?.data
                ((data?.platforms ?: emptyList()) + (data?.categories ?: emptyList())).associate { it.id to it.state }
            } else emptyMap()
        }) { list, headerId -> activity.buildCategoryListWithHeader(list, activity.getString(headerId)) }
}
