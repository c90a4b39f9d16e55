/*
 * Shows the summary activity's loading indicator when given a Disposable; the disposable itself is
 * ignored.
 */
package bedtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class SummaryRefreshConsumer(private val activity: SetBedTimeSummaryActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        activity.setLoadingVisible(true, null)
    }
}
