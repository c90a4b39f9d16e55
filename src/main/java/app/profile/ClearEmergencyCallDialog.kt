/*
 * Fills in a MaterialDialog that asks whether to clear a device's emergency alert, then returns
 * that same dialog. The positive button carries the Cancel label and EmptyResultHandler.instance.
 * The negative button carries the clear_alert label and runs ClearEmergencyCallHandler with this
 * dialog's activity, alert item and profile.
 */
package app.profile

import app.family.ui.AlertAdapter
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ClearEmergencyCallDialog(val profileActivity: ProfileDetailsActivity,
                               val deviceHolder: AlertAdapter.AlertItem,
                               val profile: Profile): (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(budr: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        budr.title(StringIds.profile_devices_clear_emergency_call_title, null)
        budr.message(null, profileActivity.getString(StringIds.profile_devices_clear_emergency_call_description))
        budr.positiveButton(StringIds.cancel, null, EmptyResultHandler.instance)
        budr.negativeButton(StringIds.clear_alert, null, ClearEmergencyCallHandler(profileActivity, deviceHolder, profile))
        return budr
    }
}
