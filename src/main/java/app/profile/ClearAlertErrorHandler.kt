package app.profile

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

/**
 * Logs the failure, then shows the error mapped from the throwable.
 */
class ClearAlertErrorHandler(private val activity: ProfileDetailsActivity) : fr.e_2<Throwable> {
    override fun accept(error: Throwable) {
        vu.a_2.a.m("Clear Alert fail $error")
        activity.showError(ErrorMapper.fromThrowable(error))
    }
}
