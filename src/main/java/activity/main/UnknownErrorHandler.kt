/*
 * Logs a failure with Timber and shows the activity's error for UNKNOWN_ERROR; unlike
 * ProfileErrorHandler, it leaves the drawer open.
 */
package activity.main

import api.error.ErrorType
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class UnknownErrorHandler(private val navigationContainer: NavigationViewContainer) :
    Consumer<Throwable> {
    override fun accept(value: Throwable) {
        Timber.e(value)
        navigationContainer.activity.showError(ErrorType.UNKNOWN_ERROR)
    }
}
