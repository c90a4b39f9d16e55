/*
 * Positive-button handler of the disable-confirmation dialog. It asks the activity to turn
 * HomeBase off for the stored profile and passes a DisableHomeBaseAction callback that refreshes
 * the HomeBase button.
 */
package account.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class DisableHomeBaseConfirm(private val activity: AccountSettingsActivity, private val profile: Profile) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.setHomeBaseEnabled(profile, false, DisableHomeBaseAction(activity))
    }
}
