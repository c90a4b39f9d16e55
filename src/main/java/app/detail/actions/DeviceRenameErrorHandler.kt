/*
 * Rename-screen error handler: hides the loading progress first, logs the throwable as a warning,
 * then shows the mapped error type.
 */
package app.detail.actions

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity

internal class DeviceRenameErrorHandler(private val activity: DeviceRenameActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        activity.showLoadingProgress(false, null)
        timber.log.Timber.w(t)
        activity.showError(ErrorMapper.errorTypeOf(t))
    }
}
