/*
 * Orders DaySelectorDay items by date; any other element type fails the cast with
 * ClassCastException.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import java.util.Comparator

class DateComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return compareValues((left as DaySelectorDay).date, (right as DaySelectorDay).date)
    }
}
