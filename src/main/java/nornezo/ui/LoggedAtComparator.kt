/*
 * Orders items newest first by whole time buckets. Because second and first are swapped, items in
 * the same bucket compare equal.
 */
package nornezo.ui

import com.dallenia.safepath.family.core.data.model.NorneZoItem

/**
 * adapted to java.util.Comparator<NorneZoItem>
 */
internal class LoggedAtComparator(private val bucketMillis: Long): Comparator<NorneZoItem> {

    override fun compare(first: NorneZoItem, second: NorneZoItem): Int {
        return compareValues(second.loggedAt.time / bucketMillis, first.loggedAt.time / bucketMillis)
    }

}
