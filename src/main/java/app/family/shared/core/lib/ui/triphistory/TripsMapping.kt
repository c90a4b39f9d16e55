package app.family.shared.core.lib.ui.triphistory

import com.dallenia.safepath.family.core.activity.history.TripHistoryActivity
import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

/** Shows the screen's loading state when the trip summary request starts. */
class TripsMapping(val activity: TripHistoryActivity) : Consumer<Subscription> {
    override fun accept(subscription: Subscription) {
        activity.setLoading(true, null)
    }
}
