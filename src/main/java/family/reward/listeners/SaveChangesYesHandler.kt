/*
 * Dialog click handler that calls performSave(false) on the edit activity;
 * SaveChangesDialogBuilder attaches it to the "yes" button.
 */
package family.reward.listeners

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity

class SaveChangesYesHandler(private val activity: EditProfileRewardTimeLimitActivity) : (MaterialDialog) -> Unit {
	override fun invoke(dialog: MaterialDialog) = activity.performSave(false)
}
