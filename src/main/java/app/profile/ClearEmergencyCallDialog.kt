package app.profile

import app.family.ui.AlertAdapter
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ClearEmergencyCallDialog(val profileActivity: ProfileDetailsActivity,
                               val deviceHolder: AlertAdapter.AlertItem,
                               val profile: Profile): (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(budr: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        // The builder is filled in place and the same instance is returned.
        com.afollestad.materialdialogs.MaterialDialog.o(budr, StringIds.profile_devices_clear_emergency_call_title, null, 2)
        com.afollestad.materialdialogs.MaterialDialog.g(budr, null, profileActivity.getString(StringIds.profile_devices_clear_emergency_call_description), 4)
        com.afollestad.materialdialogs.MaterialDialog.l(budr, StringIds.cancel, EmptyResultHandler.instance, 2)
        // Only the clear-alert button carries ClearEmergencyCallHandler, so cancelling never
        // refreshes device data.
        com.afollestad.materialdialogs.MaterialDialog.i(budr, StringIds.clear_alert, ClearEmergencyCallHandler(profileActivity, deviceHolder, profile), 2)
        return budr
    }
}
