package app.family.shared.core.lib.ui.triphistory

import com.dallenia.safepath.family.core.activity.history.TripHistoryActivity
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Turns the device's trip events into the day selector: the days are shown, picks come back to
 * the screen, and the trips of the day the selector starts on are loaded.
 */
class TripsSubscriber(val activity: TripHistoryActivity) : Consumer<List<FamilyEvent<*>>> {
    override fun accept(events: List<FamilyEvent<*>>) {
        val data = activity.tripsViewModel.historyHelper.buildDaySelector(events, null, false)
        activity.daySelectorData = data
        activity.daySelectorViewContainer.selectedDayListener = activity
        activity.daySelectorViewContainer.setDaySelectorData(data)
        data.days?.getOrNull(data.getDayIndex())?.let { activity.loadTrips(it.date) }
    }
}
