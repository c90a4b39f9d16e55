/*
 * Rx error handler for the custom filters screen. It hides the loading indicator, logs the error
 * as a warning, then shows a message for the mapped error type.
 */
package app.customfilter

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FilterErrorConsumer(private val activity: CustomFiltersActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.apply {
            setLoadingVisible(false, null)
            Timber.w(error)
            showError(ErrorMapper.errorTypeOf(error))
        }
    }
}
