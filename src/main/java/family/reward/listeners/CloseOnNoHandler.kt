/*
 * Dialog click handler that finishes the edit activity without saving; SaveChangesDialogBuilder
 * wires it to the "no" button.
 */
package family.reward.listeners

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity

class CloseOnNoHandler(private val activity: EditProfileRewardTimeLimitActivity) : (MaterialDialog) -> Unit {
	override fun invoke(dialog: MaterialDialog) = activity.finish()
}
