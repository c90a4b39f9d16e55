/*
 * Configures a MaterialDialog that asks the user to confirm a home base reboot and returns the
 * same dialog for chaining. Yes hands the click to HomeBaseStatusLoader for the activity, and No
 * only dismisses the dialog.
 */
package account.settings

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.afollestad.materialdialogs.MaterialDialog

class RebootHomeBaseDialog(private val activity: AccountSettingsActivity) :
    (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.title(res = StringIds.account_settings_hb_reboot_title)
        dialog.message(res = StringIds.settings_reboot_home_base_message)
        dialog.positiveButton(res = StringIds.yes, click = HomeBaseStatusLoader(activity))
        dialog.negativeButton(res = StringIds.no, click = { _dialog -> _dialog.dismiss() })
        return dialog
    }
}
