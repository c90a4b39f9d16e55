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
		// Long press is off while the swipe buttons show.
		activity.adapter.isLongPressEnabled = !visible
	}

	private class SwipeDeleteCallback(
			private val activity: EditProfileRewardTimeLimitActivity) : SwipeActionCallback.ActionListener
	{
		override fun onClick(viewHolderAdapterPosition: Int) {
			// The position indexes state.rewards directly; the item is only flagged for deletion,
			// and submitChanges applies it.
			activity.adapter.state.rewards[viewHolderAdapterPosition].markForDelete = true
			activity.submitChanges()
		}
	}
}
