/*
 * Orders time-limit rows: the "all" row first, then by remaining time ascending, then by title
 * using the default locale's Collator.
 */
package app.dashboard2

import com.dallenia.safepath.family.core.data.model.dashboard.ChildTimeLimit
import java.text.Collator
import java.util.Locale

class ChildTimeLimitComparator : Comparator<ChildTimeLimit> {
    override fun compare(a: ChildTimeLimit, b: ChildTimeLimit): Int = when {
        a.blockable == "all" -> -1
        b.blockable == "all" -> 1
        // Remaining time is total minus used, so 60 − 50 = 10 minutes sorts before 30 − 10 = 20
        // minutes.
        a.total.minus(a.used) != b.total.minus(b.used) -> a.total.minus(a.used).compareTo(b.total.minus(b.used))
        // When remaining times are equal and either title is null or empty, the pair is tied.
        a.title.isNullOrEmpty() || b.title.isNullOrEmpty() -> 0
        else -> Collator.getInstance(Locale.getDefault()).compare(a.title, b.title)
    }

    companion object {
        val instance = ChildTimeLimitComparator()
    }
}
