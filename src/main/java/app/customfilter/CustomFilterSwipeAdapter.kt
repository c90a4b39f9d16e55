/*
 * Swipe handling for the custom filters list, with one delete action button. When that button is
 * clicked, its listener looks up the item at the swiped row in the activity's adapter and passes
 * it to the activity's removeSites.
 */
package app.customfilter

import androidx.activity.LibraryHelpers
import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.ui.SwipeActionCallback
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity

class CustomFilterSwipeAdapter(
    private val filterActivity: CustomFiltersActivity,
) : SwipeActionCallback(filterActivity) {

    /**
     * Left empty, so visibility changes requested by the base callback do nothing here.
     */
    override fun setButtonsVisible(visible: Boolean) {
    }

    override fun setupButtons() {
        activeButton = ActionButton(context,
            DrawableRes.ic_swipe_delete,
            ColorIds.swipe_delete_background,
            SwipeDeleteListener(filterActivity)
        )
    }

    class SwipeDeleteListener(
        private val activity: CustomFiltersActivity,
    ) : SwipeActionCallback.ActionListener {
        /**
         * The position is read against the activity's current adapter, so it must still match the
         * list contents at click time.
         */
        override fun onClick(position: Int) {
            val blockable = activity.customFiltersAdapter.getBlockableAt(position)
            activity.removeSites(LibraryHelpers.listOf(blockable))
        }
    }
}
