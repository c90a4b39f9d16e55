package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class EmergencyLaterHandler(val profileActivity: ProfileDetailsActivity) : (y6.d_2) -> Unit {
    override fun invoke(t: y6.d_2) {
        // Choosing later only records analytics; nothing is retried.
        profileActivity.analytics.logEvent("FamilyAlertERDismissedErrorLaterBtn")
    }
}
