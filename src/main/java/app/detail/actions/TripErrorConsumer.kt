/*
 * Rx error consumer for the trip details screen: it logs the throwable as a warning and shows the
 * error type that ErrorMapper derives from it.
 */
package app.detail.actions

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import io.reactivex.rxjava3.functions.Consumer

class TripErrorConsumer(val activity: TripDetailsActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.w(t)
        activity.showError(ErrorMapper.errorTypeOf(t))
    }
}
