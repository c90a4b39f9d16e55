/*
 * Orders trip events by startedAt ascending; compareValues ranks a null start time before any
 * non-null one.
 */
package app.detail.actions

import com.dallenia.safepath.family.core.data.model.drive.TripEvent

class TripEventStartComparator<T> : Comparator<TripEvent> {

    override fun compare(event1: TripEvent, event2: TripEvent): Int {
        return compareValues(event1.startedAt, event2.startedAt)
    }
}
