/*
 * Click handler for the time-limit card. After logging an event, a card at alpha exactly 0.5 shows
 * FilterNoneDialog and sets resumed. Otherwise, the profile's time limits decide between the intro
 * screen and the time-limits screen.
 */
package app.profile

import android.view.View
import app.navigation.destinations.TimeLimitsDestination
import app.navigation.destinations.TimeLimitsIntroDestination
import presentation.BaseActivity
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class TimeLimitClickHandler(val cardsContainer: SliderCardsViewContainer) : (View) -> Unit {
    override fun invoke(t: View) {
        cardsContainer.analytics.logEvent("TimeLimitProfileDetailsBtn")
        // This is exact float equality, so any other alpha, such as 0.49f, takes the navigation
        // branch.
        if (cardsContainer.binding.sliderL.alpha == 0.5f) {
            (cardsContainer.activity as BaseActivity).showDialog(FilterNoneDialog.instance)
            cardsContainer.resumed = true
        } else {
            // A null profile is treated like missing time limits and leads to the intro screen.
            val profile = cardsContainer.profileInteractor.getProfile(cardsContainer.profileId)
            val timeLimits = profile?.data?.timeLimits

            // When the activity is not a BaseActivity, both launches below are skipped.
            val activity = cardsContainer.activity as? BaseActivity
            if (timeLimits == null) {
                if (activity != null) {
                    activity.launchCommand(TimeLimitsIntroDestination(cardsContainer.profileId))
                }
            } else {
                if (activity != null) {
                    activity.launchCommand(TimeLimitsDestination(cardsContainer.profileId))
                }
            }
        }
    }
}
