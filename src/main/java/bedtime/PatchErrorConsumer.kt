/*
 * Logs a failed profile patch, then passes the error type that ErrorMapper derives from it to the
 * summary activity's queryWithParams.
 */
package bedtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity
import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class PatchErrorConsumer(private val activity: SetBedTimeSummaryActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Failed to patch profile.")
        activity.queryWithParams(ErrorMapper.errorTypeOf(t))
    }
}
