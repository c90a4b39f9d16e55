/*
 * Runs after a child or teen profile is created. It records a ProfileCreatedSuccess event with the
 * profile type and the image media type, then hides loading. It then opens the next screen with
 * the profile: the smartphone-or-feature-phone choice when feature phones have cloud access,
 * otherwise the filters screen.
 */
package app.invite

import analytics.AnalyticsEvent2
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer

class ProfileCreatedConsumer(private val activity: ParentalConsentActivity) : Consumer<Profile> {
    override fun accept(profile: Profile) {
        val event = AnalyticsEvent2(13).apply {
            put("ProfileType", "ChildOrTeen")
            put("ProfileImage", activity.analytics.mediaTypeName(profile.imageUrl, activity.profileAvatarSelected))
        }
        activity.analytics.trackEvent("ProfileCreatedSuccess", event)
        activity.setLoadingVisible(false, null)
        // Read once, so the two checks below see the same value and exactly one screen opens.
        val featurePhoneCloudAccessAllowed = activity.viewModel.isCloudAccessAllowed(DeviceType.FeaturePhone)
        // When feature phones are allowed, the user chooses the phone type.
        if (featurePhoneCloudAccessAllowed) {
            activity.openWithProfile(StringIds.SmartPhoneOrFeaturePhoneActivity, profile)
        }
        if (!featurePhoneCloudAccessAllowed) {
            activity.openWithProfile(StringIds.FiltersActivity, profile)
        }
    }
}
