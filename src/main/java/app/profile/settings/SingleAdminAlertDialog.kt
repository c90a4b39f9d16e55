/*
 * Configures a MaterialDialog as a plain alert about the single-admin limit on changing profile
 * type, with only an OK button and no click handler, and returns the same builder.
 */
package app.profile.settings

import com.afollestad.materialdialogs.MaterialDialog
import res.R

object SingleAdminAlertDialog : Function1<MaterialDialog, MaterialDialog> {
    override fun invoke(builder: MaterialDialog): MaterialDialog {
        builder.title(R.string.profile_settings_change_profile_type_single_admin_alert_title)
        builder.message(R.string.profile_settings_change_profile_type_single_admin_alert_message)
        builder.negativeButton(R.string.ok)
        return builder
    }
}
