package activity.main

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import io.reactivex.rxjava3.functions.Consumer
import vu.a_2

class ProfileErrorHandler(private val navigationContainer: NavigationViewContainer) :
    Consumer<Throwable> {

    /**
     * Logs the error, then shows the generic server-error message whatever kind of failure it was.
     */
    override fun accept(value: Throwable) {
        a_2.a.e(value)
        navigationContainer.activity.showError(
            navigationContainer.activity.getString(StringIds.error_server)
        )
        navigationContainer.drawerLayout.closeDrawers()
    }
}
