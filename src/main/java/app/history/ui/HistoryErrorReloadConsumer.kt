/*
 * Takes a Disposable, the type RxJava passes to subscription callbacks. It ignores the Disposable
 * and turns the activity's loading indicator on.
 */
package app.history.ui

import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class HistoryErrorReloadConsumer(val activity: LocationHistoryActivity) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
