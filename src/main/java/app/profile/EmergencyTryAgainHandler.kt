package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class EmergencyTryAgainHandler(val profileActivity: ProfileDetailsActivity,
                               val title: String,
                               val description: String) : (y6.d_2) -> Unit {
    override fun invoke(t: y6.d_2) {
        profileActivity.analytics.logEvent("FamilyAlertERDismissedErrorTryAgainBtn")
        // Passes title and description where the clear handler passes profile name and udid.
        ProfileDetailsActivity.refreshDeviceData(profileActivity, title, description)
    }
}
