/*
 * Dialog button handler that ignores the dialog it receives and refreshes the activity's HomeBase
 * button state.
 */
package account.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity

class EnableHomeBaseAction(private val activity: AccountSettingsActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.updateHomeBaseButton()
    }
}
