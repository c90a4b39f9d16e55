/*
 * After a profile is created, records a success analytics event, hides loading and starts the
 * smartphone invite screen with the activity's flow flags and the new profile's id.
 */
package app.invite

import android.os.Bundle
import analytics.AnalyticsEvent2
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.PrivilegeChooserActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

class ProfileCreatedConsumer2(
    private val activity: PrivilegeChooserActivity,
    private val profile: Profile
)  : io.reactivex.rxjava3.functions.Consumer<Profile> {

    override fun accept(p: Profile) {
        // ProfileType is always Adult here. PrivilegeType is Admin only for the Admin profile type
        // and Viewer for every other type.
        val analyticsEvent = AnalyticsEvent2(13).apply {
            put("ProfileType", "Adult")
            if (activity.profileType == ProfileType.Admin) {
                put("PrivilegeType", "Admin")
            } else {
                put("PrivilegeType", "Viewer")
            }
            // The image type comes from the constructor's profile, not from the emitted one.
            put("ProfileImage", activity.analytics.mediaTypeName(profile.imageUrl, activity.profileAvatarSelected))
        }
        activity.analytics.trackEvent("ProfileCreatedSuccess", analyticsEvent)
        activity.setLoadingVisible(false, null)

        val extras = Bundle().apply {
            putBoolean("EXTRA_ONBOARDING_FLOW", activity.onboardingFlow)
            putBoolean("EXTRA_FROM_MAIN", activity.fromMain)
            putString("EXTRA_PROVISION_IDENTIFIER", activity.provisionIdentifier)
            // The id comes from the emitted profile p, not from the constructor's profile.
            putLong("EXTRA_PROFILE_ID", p.id.toLong())
        }
        activity.startActivityByType(StringIds.InviteSmartphoneActivity, extras, -1)
        // The button is re-enabled only after the next screen has been started.
        activity.binding.button.isEnabled = true
    }

}
