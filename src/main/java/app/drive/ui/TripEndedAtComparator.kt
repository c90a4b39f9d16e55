/*
 * Orders pairs of event and trip by the trip's endedAt, latest first, because the second argument
 * is compared against the first.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.drive.Trip
import java.util.Comparator

class TripEndedAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            ((o2 as Pair<FamilyEvent<*>, Trip>).second).endedAt,
            ((o1 as Pair<FamilyEvent<*>, Trip>).second).endedAt
        )
}
