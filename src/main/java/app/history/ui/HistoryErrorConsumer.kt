/*
 * Logs a failed history load, maps the error to its type through ErrorMapper and hands that type
 * to the activity's queryWithParams.
 */
package app.history.ui

import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity
import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer

class HistoryErrorConsumer(val activity: LocationHistoryActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.e(error)
        val type = ErrorMapper.errorTypeOf(error)
        activity.queryWithParams(type)
    }
}
