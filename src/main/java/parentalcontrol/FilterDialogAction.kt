package parentalcontrol

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

/**
 * The OK of the Facebook/Instagram notice (shown on save when only one of the two is off): the
 * save goes on with the reward check and then the categories are saved (kind 0, the only kind
 * callers build).
 */
class FilterDialogAction(
    private val activity: FiltersActivity,
    private val categoryList: List<ParentalControlCategory>,
    private val kind: Int
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        activity.checkTimeLimits(categoryList)
    }
}
