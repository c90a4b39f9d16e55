/*
 * Orders quests with a supplied comparator, and breaks its ties by numeric id in descending order.
 */
package app.quests

import com.dallenia.safepath.family.core.data.model.Quest
import java.util.Comparator

class ChainedQuestComparator(val delegate: Comparator<Quest>) : Comparator<Quest> {
    override fun compare(lhs: Quest, rhs: Quest): Int {
        val result = delegate.compare(lhs, rhs)
        // Ids that are null or not numeric become null, and compareValues with reversed arguments
        // puts them last.
        return if (result == 0) compareValues(rhs.id?.toLongOrNull(), lhs.id?.toLongOrNull()) else result
    }
}
