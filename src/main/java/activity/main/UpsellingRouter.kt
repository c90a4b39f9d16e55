/*
 * Picks the drive ranking route from a flag. True launches a DriveRankingDestination command on
 * the activity. False starts the DriveRankingUpsellingFlow activity by type.
 */
package activity.main

import app.navigation2.DriveRankingDestination
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import io.reactivex.rxjava3.functions.Consumer

class UpsellingRouter(private val navigationContainer: NavigationViewContainer) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        if (value)
            navigationContainer.activity.launchCommand(DriveRankingDestination())
        else
            navigationContainer.activity.startActivityByType(StringIds.DriveRankingUpsellingFlow)
    }
}
