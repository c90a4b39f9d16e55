package bedtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity
import disposables.Disposable
import functions.Consumer

/**
 * Receives the subscription's Disposable, so the loading indicator shows as soon as the work
 * starts.
 */
class SummaryRefreshConsumer(private val activity: SetBedTimeSummaryActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        activity.setLoadingVisible(true, null)
    }
}
