/*
 * Receives the Disposable when a trip subscription starts and shows the screen's loading
 * indicator; the Disposable itself is not used.
 */
package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class TripLoadingConsumer(val activity: TripDetailsActivity) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
