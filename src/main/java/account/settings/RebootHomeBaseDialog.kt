package account.settings

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import y6.d_2

class RebootHomeBaseDialog(private val activity: AccountSettingsActivity) :
    (d_2) -> d_2 {
    override fun invoke(dialog: d_2): d_2 {
        d_2.o(dialog, StringIds.account_settings_hb_reboot_title, null, 2)
        d_2.g(dialog, StringIds.settings_reboot_home_base_message, null, 6)
        // Yes hands the dialog to HomeBaseStatusLoader; no only dismisses, so declining changes
        // nothing.
        d_2.i(dialog, StringIds.yes, HomeBaseStatusLoader(activity), 2)
        d_2.l(dialog, StringIds.no, { _dialog -> _dialog.dismiss() }, 2)
        return dialog
    }
}
