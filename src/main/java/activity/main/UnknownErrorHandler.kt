package activity.main

import api.error.ErrorType
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import fr.e_2
import vu.a_2

class UnknownErrorHandler(private val navigationContainer: NavigationViewContainer) :
    e_2<Throwable> {
    /**
     * Every failure is logged and reported as UNKNOWN_ERROR, whatever its actual type.
     */
    override fun accept(value: Throwable) {
        a_2.a.e(value)
        navigationContainer.activity.handleError(ErrorType.UNKNOWN_ERROR)
    }
}
