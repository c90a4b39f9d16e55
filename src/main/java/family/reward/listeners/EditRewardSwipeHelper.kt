/*
 * Swipe callback for the edit screen's reward list that offers a single delete button.
 * setupButtons installs a delete action whose listener flags the swiped row and submits the
 * changes. setButtonsVisible turns the adapter's long press off while the swipe buttons are shown
 * and back on when they are hidden.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.ui.SwipeActionCallback

class EditRewardSwipeHelper(private val activity: EditProfileRewardTimeLimitActivity)
	: SwipeActionCallback(activity) {

	override fun setupButtons() {

			activeButton = ActionButton(
					context,
					DrawableRes.ic_swipe_delete,
					ColorIds.swipe_delete_background,
					SwipeDeleteCallback(activity))
	}

	override fun setButtonsVisible(visible: Boolean) {
		activity.adapter.longPressEnabled = !visible
	}

	private class SwipeDeleteCallback(
			private val activity: EditProfileRewardTimeLimitActivity) : SwipeActionCallback.ActionListener
	{
		override fun onClick(viewHolderAdapterPosition: Int) {
			// The position indexes the adapter's current list directly; the item is only flagged for deletion,
			// and submitChanges applies it.
			activity.adapter.currentList[viewHolderAdapterPosition].markForDelete = true
			activity.submitChanges()
		}
	}
}
