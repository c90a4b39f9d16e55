/*
 * Handles a tap on the drive-score button by tracking it and launching a drive-score command for
 * the container's profile.
 */
package app.profile

import android.view.View
import app.navigation2.DriveScoreDestination
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import presentation.BaseNavigationActivity

internal class DriveScoreClickAction(private val container: SliderCardsViewContainer) : (View) -> Unit {
    /**
     * profileId must be non-null. Non-navigation host activities only get the tracking.
     */
    override fun invoke(o: View) = container.analytics.track("DriveScoreProfileDetailsBtn")
            .let { DriveScoreDestination(container.profileId!!) }
            .let {
                val activity = container.activity
                if (activity is BaseNavigationActivity) {
                    activity.launchCommand(it)
                }
            }.let { Unit }
}
