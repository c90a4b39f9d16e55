/*
 * Configures a MaterialDialog about clearing an emergency-call error on a named device: it sets a
 * title and a message, then wires a Later button and a Try again button to their own handlers.
 */
package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class ClearEmergencyCallErrorDialog(
    private val activity: ProfileDetailsActivity,
    private val deviceName: String,
    private val udid: String
) : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog) = dialogBuilder.apply {
        this.title(StringIds.profile_devices_clear_emergency_call_error_dialog_title, null)
        // The null resource id makes the dialog use this text, which is the description string
        // formatted with deviceName.
        this.message(null, activity.getString(StringIds.profile_devices_clear_emergency_call_error_dialog_description, deviceName))
        this.positiveButton(StringIds.later, null, EmergencyLaterHandler(activity))
        // Only the retry handler receives deviceName and udid; the Later handler gets just the
        // activity.
        this.negativeButton(StringIds.try_again, null, EmergencyTryAgainHandler(activity, deviceName, udid))
    }
}
