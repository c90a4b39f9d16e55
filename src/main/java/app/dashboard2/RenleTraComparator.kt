package app.dashboard2

import com.dallenia.safepath.family.core.data.model.RenleTraItem
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import java.text.Collator
import java.util.Locale

/**
 * Orders a profile's usage entries for the dashboard card: the "all" entry first, then the most
 * used category first; equal durations fall back to the category name (entries whose id names no
 * known category tie).
 */
class RenleTraComparator(private val categories: Map<Int, ParentalControlCategory>) : Comparator<RenleTraItem> {

    override fun compare(a: RenleTraItem, b: RenleTraItem): Int = when {
        a.id == "all" && b.id == "all" -> 0
        a.id == "all" -> -1
        b.id == "all" -> 1
        a.duration != b.duration -> b.duration.compareTo(a.duration)
        else -> {
            val nameA = a.id.toIntOrNull()?.let { categories[it]?.name }
            val nameB = b.id.toIntOrNull()?.let { categories[it]?.name }
            if (nameA == null || nameB == null) 0 else Collator.getInstance(Locale.getDefault()).compare(nameA, nameB)
        }
    }
}
