package family.client.app.core.main.ui.parentalcontrol

import android.view.View
import app.resources4.StringIds
import app.resources4.StringResources
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.google.android.material.snackbar.Snackbar

/**
 * Before the None level is saved while reward time limits still apply today: the message counts
 * them, and its Yes action saves the categories; without it nothing is saved.
 */
class TimeLimitSnackbarProvider(
    private val activity: ParentalControlCategoryListActivity,
    private val rewardLimitsCount: Int,
    private val categories: List<ParentalControlCategory>
) : (View) -> Snackbar {
    override fun invoke(view: View): Snackbar =
        Snackbar.make(
            view,
            activity.resources.getQuantityString(StringResources.filters_cancel_rewards_message, rewardLimitsCount, rewardLimitsCount),
            Snackbar.LENGTH_INDEFINITE
        ).setAction(StringIds.yes) { activity.loadCategories(categories) }
}
