package parentalcontrol

import app.resources4.StringIds
import app.resources4.StringResources
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

/**
 * Asks before saving the None level while reward time limits still apply today (as the time
 * limits screen's RewardCancelFunction): the message counts them; Yes saves the categories, No
 * keeps everything as it is.
 */
class CancelRewardsDialogAction(
    private val activity: FiltersActivity,
    private val otherLimitsCount: Int,
    private val categoryList: List<ParentalControlCategory>
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.title(StringIds.app_name, null)
        dialog.message(
            null,
            activity.resources.getQuantityString(StringResources.filters_cancel_rewards_message, otherLimitsCount, otherLimitsCount),
            null
        )
        dialog.positiveButton(StringIds.yes, null) { activity.loadCategories(categoryList) }
        dialog.negativeButton(StringIds.no, null, null)
        return dialog
    }
}
