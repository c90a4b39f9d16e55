package account.settings

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.afollestad.materialdialogs.MaterialDialog

class RebootHomeBaseDialog(private val activity: AccountSettingsActivity) :
    (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        MaterialDialog.o(dialog, StringIds.account_settings_hb_reboot_title, null, 2)
        MaterialDialog.g(dialog, StringIds.settings_reboot_home_base_message, null, 6)
        // Yes hands the dialog to HomeBaseStatusLoader; no only dismisses, so declining changes
        // nothing.
        MaterialDialog.i(dialog, StringIds.yes, HomeBaseStatusLoader(activity), 2)
        MaterialDialog.l(dialog, StringIds.no, { _dialog -> _dialog.dismiss() }, 2)
        return dialog
    }
}
