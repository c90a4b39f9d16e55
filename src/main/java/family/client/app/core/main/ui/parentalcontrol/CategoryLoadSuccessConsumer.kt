package family.client.app.core.main.ui.parentalcontrol

import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the loaded categories. Coming from the None level, the list starts at the top. The save
 * button is on only after the user picked a level (userChoice).
 */
class CategoryLoadSuccessConsumer(
    private val activity: ParentalControlCategoryListActivity,
    private val previousAgeGroup: ProfileAgeGroup?,
    private val userChoice: Boolean
) : Consumer<List<ParentalControlCategory>> {
    override fun accept(categories: List<ParentalControlCategory>) {
        activity.showProgress(false, null)
        activity.categoryAdapter.submitList(categories)
        if (previousAgeGroup == ProfileAgeGroup.None) {
            activity.binding.categoryListRecyclerView.scrollToPosition(0)
        }
        activity.binding.filterContinueButton.isEnabled = userChoice
    }
}
