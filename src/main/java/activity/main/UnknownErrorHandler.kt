package activity.main

import api.error.ErrorType
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import io.reactivex.rxjava3.functions.Consumer
import vu.a_2

class UnknownErrorHandler(private val navigationContainer: NavigationViewContainer) :
    Consumer<Throwable> {
    /**
     * Every failure is logged and reported as UNKNOWN_ERROR, whatever its actual type.
     */
    override fun accept(value: Throwable) {
        a_2.a.e(value)
        navigationContainer.activity.handleError(ErrorType.UNKNOWN_ERROR)
    }
}
