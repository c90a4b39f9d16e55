/*
 * Responds to a view tap by setting a category to On. It logs a filter action labelled Allowed,
 * plus the category name when its viewType is 2 or 3, then dismisses the bottom sheet and passes
 * the stored position, the category and On to the callback.
 */
package dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

class AllowedCategoryClickListener(
        private val analytics: FilterAnalytics,
        private val category: ParentalControlCategory,
        private val dialog: BottomSheetDialog,
        private val callback: (Int, ParentalControlCategory, ProfileBlockableState) -> Unit,
        private val position: Int) : (View) -> Unit {
    override fun invoke(view: View) =
            ProfileBlockableState.On.let { newState ->
                FilterAnalytics.trackFilterAction(analytics, category, newState)
                dialog.dismiss()
                callback(position, category, newState)
            }
}
