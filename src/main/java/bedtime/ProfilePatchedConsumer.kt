/*
 * Handles a successfully patched profile. It deletes both draft off times under the keys that
 * BedTimeOffTimeStore.saveTempOffTime writes, and emits true on the store's resultSubject. In the
 * onboarding flow it opens the smartphone invite screen, passing the provision identifier, profile
 * ID and both flow flags. Otherwise it shows a tooltip and finishes the activity. The profile
 * argument itself is never read.
 */
package bedtime

import android.os.Bundle
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer
import app.resources4.StringIds
import app.ui.ActivityResumeTooltip

class ProfilePatchedConsumer(private val activity: SetBedTimeSummaryActivity) : Consumer<Profile> {
    override fun accept(profile: Profile?) {
        val store = activity.viewModel
        // Drafts are removed before the result is emitted, so a later initializeOffTimes call
        // starts again from the saved profile or the defaults.
        store.sharedPreferences.edit().remove("PREFS_TEMP_WEEKDAY_PROFILE_OFF_TIME").apply()
        store.sharedPreferences.edit().remove("PREFS_TEMP_WEEKEND_PROFILE_OFF_TIME").apply()
        activity.viewModel.resultSubject.onNext(true)
        if (activity.onboardingFlow) {
            val bundle = Bundle()
            bundle.putString(
                "EXTRA_PROVISION_IDENTIFIER",
                activity.provisionIdentifier
            )
            bundle.putLong("EXTRA_PROFILE_ID", activity.profileId)
            bundle.putBoolean(
                "EXTRA_ONBOARDING_FLOW",
                activity.onboardingFlow
            )
            bundle.putBoolean(
                "EXTRA_FROM_MAIN",
                activity.fromMain
            )
            // The flags argument is -1.
            activity.startActivityByTypeWithFlags(
                StringIds.InviteSmartphoneActivity,
                bundle,
                -1
            )
        } else {
            ActivityResumeTooltip(
                activity.application,
                activity.getString(StringIds.vpn_delay_snackbar),
                null,
                null
            ).show()
            activity.finish()
        }
    }
}
