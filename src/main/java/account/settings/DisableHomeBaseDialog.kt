/*
 * Sets up a MaterialDialog that asks the user to confirm disabling HomeBase for one profile. No
 * only dismisses the dialog, while Yes hands the activity and profile to DisableHomeBaseConfirm.
 * The same dialog instance is changed and returned.
 */
package account.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.data.model.Profile
import app.resources4.StringIds

class DisableHomeBaseDialog(private val activity: AccountSettingsActivity, private val profile: Profile) : (MaterialDialog) -> MaterialDialog {
    override fun invoke(it: MaterialDialog): MaterialDialog {
        it.title(StringIds.account_settings_hb_are_you_sure)
        it.message(StringIds.account_settings_hb_disable_confirmation)
        it.negativeButton(StringIds.no, null, DismissDialogAction.INSTANCE)
        it.positiveButton(StringIds.yes, null, DisableHomeBaseConfirm(activity, profile))
        return it
    }
}
