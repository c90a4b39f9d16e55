/*
 * Orders quests by completedDate in descending order, with null dates placed last.
 */
package app.quests

import com.dallenia.safepath.family.core.data.model.Quest
import java.util.Comparator

class CompletedDateComparator : Comparator<Quest> {
    override fun compare(lhs: Quest, rhs: Quest): Int =
            compareValues(rhs.completedDate, lhs.completedDate)
}
