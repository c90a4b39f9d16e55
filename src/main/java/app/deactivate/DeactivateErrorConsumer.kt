/*
 * Handles a failed deactivation request by hiding the loading indicator, logging the throwable,
 * and showing the error type that ErrorMapper derives from it.
 */
package app.deactivate

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountPasswordActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DeactivateErrorConsumer(private val activity: DeactivateAccountPasswordActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        activity.setLoadingVisible(false, null)
        Timber.e(t)
        activity.showErrorMessage(ErrorMapper.errorTypeOf(t))
    }
}
