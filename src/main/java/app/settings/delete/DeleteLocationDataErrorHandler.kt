/*
 * Error consumer for the delete-location-data screen. It logs each throwable with Timber, then
 * asks the activity to show the error type mapped from that throwable.
 */
package app.settings.delete

import api.error.ErrorMapper.errorTypeOf
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity

internal class DeleteLocationDataErrorHandler<T>(private val activity: DeleteLocationDataActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        activity.showError(errorTypeOf(throwable))
    }
}
