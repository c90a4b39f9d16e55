package app.family.shared.core.lib.ui.triphistory

import com.dallenia.safepath.family.core.activity.history.TripHistoryActivity
import io.reactivex.rxjava3.functions.Action

/** Clears the screen's loading state once the trip summary request ends, with or without error. */
class TripsTerminateAction(val activity: TripHistoryActivity) : Action {
    override fun run() {
        activity.setLoading(false, null)
    }
}
