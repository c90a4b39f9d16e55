/*
 * Handles the skip button on the time limits intro. It logs a SkipBtn analytics event and launches
 * the bed time destination, passing on the same profile id and onboarding values.
 */
package parentalcontrol.timelimit

import android.view.View
import app.navigation.destinations.BedTimeDestination
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsIntroActivity

class SkipClickHandler(
    private val activity: TimeLimitsIntroActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.analytics.logEvent("SkipBtn")
        // The !! throws if no profile is selected, before the destination is launched.
        val profileId = activity.selectedProfileId!!.toLong()
        val onboardingFlow = activity.onboardingFlow
        val fromMain = activity.fromMain
        val provisionIdentifier = activity.provisionIdentifier
        activity.launchCommand(
            BedTimeDestination(
                profileId,
                onboardingFlow,
                fromMain,
                provisionIdentifier
            )
        )
    }
}
