/*
 * Dialog transform for the HomeBase enable notice. It sets the title and description and adds one
 * OK button, in the negative slot, which refreshes the HomeBase button through
 * EnableHomeBaseAction. The same dialog is returned.
 */
package account.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import app.resources4.StringIds

class EnableHomeBaseDialog(private val activity: AccountSettingsActivity) : (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialogBuilder: MaterialDialog): MaterialDialog {
        dialogBuilder.title(StringIds.account_settings_hb_enable_title)
        dialogBuilder.message(StringIds.account_settings_hb_enable_description)
        dialogBuilder.negativeButton(StringIds.ok, null, EnableHomeBaseAction(activity))
        return dialogBuilder
    }
}
