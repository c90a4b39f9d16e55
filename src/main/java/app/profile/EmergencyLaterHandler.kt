/*
 * Dialog button callback whose only effect is logging an analytics event through the profile
 * activity.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class EmergencyLaterHandler(val profileActivity: ProfileDetailsActivity) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(t: com.afollestad.materialdialogs.MaterialDialog) {
        profileActivity.analytics.logEvent("FamilyAlertERDismissedErrorLaterBtn")
    }
}
