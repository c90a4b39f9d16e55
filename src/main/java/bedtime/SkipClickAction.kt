/*
 * Handles the skip button: records a "SkipBtn" analytics event, then finishes the activity with a
 * BedTimeCommand built from its profile and flow fields.
 */
package bedtime

import android.view.View
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeActivity
import commands.BedTimeCommand

class SkipClickAction(private val activity: SetBedTimeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.analytics.trackEvent("SkipBtn")
        activity.finishAndCommand(
            BedTimeCommand(
                activity.profileId,
                activity.provisionIdentifier,
                activity.onboardingFlow,
                activity.fromMain
            )
        )
    }
}
