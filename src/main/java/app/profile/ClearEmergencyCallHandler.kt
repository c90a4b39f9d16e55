/*
 * Runs when the clear action in ClearEmergencyCallDialog is chosen. It logs an analytics event,
 * then asks ProfileDetailsActivity.refreshDeviceData to refresh using the profile's name and the
 * device's udid.
 */
package app.profile

import app.family.ui.AlertAdapter
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ClearEmergencyCallHandler(val profileActivity: ProfileDetailsActivity,
                                val deviceHolder: AlertAdapter.AlertItem,
                                val profile: Profile) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(t: com.afollestad.materialdialogs.MaterialDialog) {
        profileActivity.analytics.logEvent("FamilyAlertERDismissedConfirmedBtn")
        // If the alert item has no device, or the device has no udid, the event is still logged
        // but no refresh is requested.
        deviceHolder.device?.udid?.let {
            ProfileDetailsActivity.refreshDeviceData(profileActivity, profile.name, it)
        }
    }
}
