/*
 * Orders elements by startedAt, earliest first, after casting each one to DriveStatistic.
 * compareValues places any null startedAt first.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import java.util.Comparator

class StartedAtDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as DriveStatistic).startedAt,
            (o2 as DriveStatistic).startedAt
        )
}
