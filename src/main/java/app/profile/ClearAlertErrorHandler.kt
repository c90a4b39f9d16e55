/*
 * On a failed alert clear, logs a warning and shows the activity's error for the type that
 * ErrorMapper derives from the throwable.
 */
package app.profile

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class ClearAlertErrorHandler(private val activity: ProfileDetailsActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.w("Clear Alert fail $error")
        activity.showError(ErrorMapper.errorTypeOf(error))
    }
}
