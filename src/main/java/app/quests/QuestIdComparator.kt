/*
 * Orders quests by numeric id in descending order; ids that are null or not numeric go last.
 */
package app.quests

import com.dallenia.safepath.family.core.data.model.Quest
import java.util.Comparator

class QuestIdComparator : Comparator<Quest> {
    override fun compare(lhs: Quest, rhs: Quest): Int =
            compareValues(rhs.id?.toLongOrNull(), lhs.id?.toLongOrNull())
}
