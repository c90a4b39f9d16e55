/*
 * Click handler for the off-time card that logs an analytics event. It then opens off-time
 * onboarding when the profile service reports the profile unavailable, and the off-times list
 * otherwise.
 */
package app.profile

import presentation.BaseActivity
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import app.navigation3.OffTimeOnboardingDestination
import app.navigation3.OffTimesDestination
import android.view.View

class OffTimeClickHandler(val cardsContainer: SliderCardsViewContainer) : (View) -> Unit {

    override fun invoke(t: View) {

        cardsContainer.analytics.logEvent("OffTimeProfileDetailsBtn")
        if (!cardsContainer.profileInteractor.profileService.isProfileAvailable(cardsContainer.profileId)) {
            // If the activity is not a BaseActivity, the safe cast yields null and nothing is
            // launched, although the event was already logged.
            val activity = cardsContainer.activity as? BaseActivity
            activity?.launchCommand(OffTimeOnboardingDestination(cardsContainer.profileId))
        } else {
            val activity = cardsContainer.activity as? BaseActivity
            activity?.launchCommand(OffTimesDestination(cardsContainer.profileId))
        }
    }


}
