package app.family.shared.core.lib.ui.trips

import androidx.core.util.Pair
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.FamilyEventKey
import com.dallenia.safepath.family.core.data.model.FamilyEventSource
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import java.util.Date

/**
 * Fetches the device's trip events of one day: from the start of date's day up to before, or to
 * the start of the next day when before is null. The first answer of the store is taken.
 */
class TripsFetcher(val viewModel: TripsViewModel, val date: Date, val before: Date?) :
    Function<Device, MaybeSource<List<FamilyEvent<*>>>> {

    override fun apply(device: Device): MaybeSource<List<FamilyEvent<*>>> {
        val dayStart = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val after = dayStart.time
        val until = before ?: dayStart.apply { add(Calendar.DATE, 1) }.time
        val key = FamilyEventKey(device.udid, listOf(NotificationType.Trip), after, until, null)
        return viewModel.eventRepository.get(Pair(key, FamilyEventSource.DEVICE)).firstElement()
    }
}
