package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

/**
 * Builds the error dialog with two buttons. Later closes via its handler, and Try again passes the
 * device name and udid so the retry targets this device.
 */
class ClearEmergencyCallErrorDialog(
    private val activity: ProfileDetailsActivity,
    private val deviceName: String,
    private val udid: String
) : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog) = dialogBuilder.apply {
        com.afollestad.materialdialogs.MaterialDialog.o(this, StringIds.profile_devices_clear_emergency_call_error_dialog_title, null, 2)
        com.afollestad.materialdialogs.MaterialDialog.g(this, null, activity.getString(StringIds.profile_devices_clear_emergency_call_error_dialog_description, deviceName), 4)
        com.afollestad.materialdialogs.MaterialDialog.l(this, StringIds.later, EmergencyLaterHandler(activity), 2)
        com.afollestad.materialdialogs.MaterialDialog.i(this, StringIds.try_again, EmergencyTryAgainHandler(activity, deviceName, udid), 2)
    }
}
