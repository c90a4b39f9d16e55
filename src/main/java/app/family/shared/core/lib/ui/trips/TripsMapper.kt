package app.family.shared.core.lib.ui.trips

import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.drive.Trip
import io.reactivex.rxjava3.functions.Function

/** The trips carried by the events; events without trip data are dropped. */
class TripsMapper private constructor() : Function<List<FamilyEvent<*>>, List<Trip>> {
    override fun apply(events: List<FamilyEvent<*>>): List<Trip> = events.mapNotNull { it.data as? Trip }

    companion object {
        @JvmField
        val INSTANCE = TripsMapper()
    }
}
