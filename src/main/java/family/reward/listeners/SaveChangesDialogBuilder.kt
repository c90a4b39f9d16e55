/*
 * Configures a MaterialDialog that asks whether to save changes: "no" finishes the activity
 * through CloseOnNoHandler, "yes" saves through SaveChangesYesHandler, and the same dialog is
 * returned.
 */
package family.reward.listeners

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import app.resources4.StringIds

class SaveChangesDialogBuilder(private val activity: EditProfileRewardTimeLimitActivity) : (MaterialDialog) -> MaterialDialog {

	override fun invoke(it: MaterialDialog): MaterialDialog {
		it.title(StringIds.save_changes_title)
				.message(StringIds.save_changes_back_message)
				.negativeButton(StringIds.no, click = CloseOnNoHandler(activity))
				.positiveButton(StringIds.yes, click = SaveChangesYesHandler(activity))
		return it
	}
}
