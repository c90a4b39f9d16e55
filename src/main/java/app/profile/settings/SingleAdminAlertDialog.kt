package app.profile.settings

import dialogs.DialogBuilder
import res.R

/**
 * Alert with only an OK button. It has no action that changes anything.
 */
object SingleAdminAlertDialog : Function1<DialogBuilder, DialogBuilder> {
    override fun invoke(builder: DialogBuilder): DialogBuilder {
        builder.title(R.string.profile_settings_change_profile_type_single_admin_alert_title)
        builder.message(R.string.profile_settings_change_profile_type_single_admin_alert_message)
        builder.negativeButton(R.string.ok)
        return builder
    }
}
