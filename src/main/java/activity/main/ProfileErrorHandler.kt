/*
 * Handles a failed profile action started from the navigation drawer: it logs the error with
 * Timber, shows the server error string on the activity, then closes every drawer.
 */
package activity.main

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ProfileErrorHandler(private val navigationContainer: NavigationViewContainer) :
    Consumer<Throwable> {

    override fun accept(value: Throwable) {
        Timber.e(value)
        navigationContainer.activity.showError(
            navigationContainer.activity.getString(StringIds.error_server)
        )
        navigationContainer.drawerLayout.closeDrawers()
    }
}
