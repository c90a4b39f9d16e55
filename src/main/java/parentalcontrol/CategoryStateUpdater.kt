package parentalcontrol

import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

/**
 * The category-state sheet's choice: the picked state goes on the category (the list the save
 * sends) and the row at position is redrawn.
 */
class CategoryStateUpdater(private val activity: FiltersActivity) :
    (Int, ParentalControlCategory, ProfileBlockableState) -> Unit {

    override fun invoke(position: Int, category: ParentalControlCategory, state: ProfileBlockableState) {
        category.state = state
        activity.adapter?.notifyItemChanged(position)
    }
}
