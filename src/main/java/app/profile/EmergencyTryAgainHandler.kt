/*
 * Dialog button callback that logs an analytics event and calls
 * ProfileDetailsActivity.refreshDeviceData again, passing title and description where
 * ClearEmergencyCallHandler passes the profile name and udid.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class EmergencyTryAgainHandler(val profileActivity: ProfileDetailsActivity,
                               val title: String,
                               val description: String) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(t: com.afollestad.materialdialogs.MaterialDialog) {
        profileActivity.analytics.logEvent("FamilyAlertERDismissedErrorTryAgainBtn")
        ProfileDetailsActivity.refreshDeviceData(profileActivity, title, description)
    }
}
