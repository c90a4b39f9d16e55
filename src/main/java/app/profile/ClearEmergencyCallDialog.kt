package app.profile

import app.family.ui.AlertAdapter
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ClearEmergencyCallDialog(val profileActivity: ProfileDetailsActivity,
                               val deviceHolder: AlertAdapter.AlertItem,
                               val profile: Profile): (y6.d_2) -> y6.d_2 {
    override fun invoke(budr: y6.d_2): y6.d_2 {
        // The builder is filled in place and the same instance is returned.
        y6.d_2.o(budr, StringIds.profile_devices_clear_emergency_call_title, null, 2)
        y6.d_2.g(budr, null, profileActivity.getString(StringIds.profile_devices_clear_emergency_call_description), 4)
        y6.d_2.l(budr, StringIds.cancel, EmptyResultHandler.instance, 2)
        // Only the clear-alert button carries ClearEmergencyCallHandler, so cancelling never
        // refreshes device data.
        y6.d_2.i(budr, StringIds.clear_alert, ClearEmergencyCallHandler(profileActivity, deviceHolder, profile), 2)
        return budr
    }
}
