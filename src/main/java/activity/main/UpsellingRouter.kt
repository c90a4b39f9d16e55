package activity.main

import app.navigation2.DriveRankingDestination
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import fr.e_2

class UpsellingRouter(private val navigationContainer: NavigationViewContainer) : e_2<Boolean> {
    override fun accept(value: Boolean) {
        // True opens drive ranking directly, and false sends the user into the upselling flow
        // instead.
        if (value)
            navigationContainer.activity.launchCommand(DriveRankingDestination())
        else
            navigationContainer.activity.startActivityByType(StringIds.DriveRankingUpsellingFlow)
    }
}
