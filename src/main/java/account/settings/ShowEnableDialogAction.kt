/*
 * Callback with no arguments that opens the HomeBase enable notice by passing an
 * EnableHomeBaseDialog transform to the activity's queryWithTransform.
 */
package account.settings

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity

class ShowEnableDialogAction(private val activity: AccountSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.queryWithTransform(EnableHomeBaseDialog(activity))
    }
}
