/*
 * Routes a Boolean result. True launches DriveRankingDestination through a BaseNavigationActivity,
 * and false starts the DriveRankingUpsellingFlow by type through a BaseActivity.
 */
package app.profile

import app.navigation2.DriveRankingDestination
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import presentation.BaseActivity
import presentation.BaseNavigationActivity

class DriveRankingUpsellHandler(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Boolean> {
    override fun accept(inTrial: Boolean) {

        if (inTrial) {
            val driveRankingDestination = DriveRankingDestination()

            // With a safe cast, an activity that is not a BaseNavigationActivity makes the call a
            // no-op rather than a crash.
            val navigatorActivity = container.activity as? BaseNavigationActivity

            navigatorActivity?.launchCommand(driveRankingDestination)
        } else {
            val baseActivity = (container.activity as? BaseActivity)

            baseActivity?.startActivityByType(StringIds.DriveRankingUpsellingFlow)
        }
    }
}
