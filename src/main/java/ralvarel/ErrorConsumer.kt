/*
 * Rx error handler for the list activity that logs the throwable, hides the loading state, and
 * passes the mapped error type to queryWithParams.
 */
package ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import api.error.ErrorMapper

class ErrorConsumer(
    private val activity: RalvaRelListActivity
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        activity.setLoadingVisible(false, null)
        activity.queryWithParams(ErrorMapper.errorTypeOf(throwable))
    }
}
