/*
 * Rx function that sorts a mutable list of trip events in place by start time and returns a new
 * List copy of it. Lists with zero or one entries are copied unsorted. DEFAULT and PRIMARY are
 * separate instances that hold no state.
 */
package app.detail.actions

import com.dallenia.safepath.family.core.data.model.drive.TripEvent

class TripSorter : io.reactivex.rxjava3.functions.Function<MutableList<TripEvent>, List<TripEvent>>, app.analytics.tasks.x0_2<Any> {

    override fun apply(trips: MutableList<TripEvent>): List<TripEvent> {
        if (trips.size > 1) {
            trips.sortWith(TripEventStartComparator<TripEvent>())
        }
        return trips.toList()
    }

    override fun zza(): Any {
        val registry = app.analytics.tasks.z0_2.c
        return pb.ba_2.b.zza().b()
    }

    companion object {
        @JvmField
        val DEFAULT = TripSorter()

        @JvmField
        val PRIMARY = TripSorter()
    }
}
