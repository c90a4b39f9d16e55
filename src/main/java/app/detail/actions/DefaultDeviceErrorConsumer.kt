/*
 * Rx error handler: logs the throwable at error level, then asks the activity to show the error
 * type mapped from it.
 */
package app.detail.actions

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity

class DefaultDeviceErrorConsumer<T>(private val activity: DefaultDeviceActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
        activity.showError(ErrorMapper.errorTypeOf(t))
    }
}
