/*
 * Combines a show-ranking flag with a ranked list into the ordinal place and label of the entry
 * whose profile id equals profileId.
 */
package app.profile

import android.icu.text.MessageFormat
import com.dallenia.safepath.family.core.data.model.Profile
import java.util.Locale
import java.util.NoSuchElementException

class RankingOrdinalCombiner(val profileId: Long) : io.reactivex.rxjava3.functions.BiFunction<Boolean, List<Triple<Profile, Boolean, String>>, Pair<String, String?>?> {
    override fun apply(showRanking: Boolean, ranking: List<Triple<Profile, Boolean, String>>): Pair<String, String?>? {
        // When ranking is hidden, the result is an empty ordinal and a null label, whatever the
        // list holds.
        if (!showRanking) {
            return "" to null
        }
        var entry: Pair<String, String?>? = null
        // A later match overwrites an earlier one, so the last entry with this id wins.
        ranking.forEachIndexed { index: Int, t: Triple<Profile, Boolean, String> ->
            val id = t.first.id
            if (id != null && id == profileId) {
                // Places are 1-based and formatted for the locale; index 2 gives "3rd" under
                // English.
                val ordinal = MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(index + 1))
                entry = ordinal to t.third
            }
        }
        // A one-item list or a missing match throws NoSuchElementException.
        if (ranking.size <= 1 || entry == null) {
            throw NoSuchElementException()
        } else {
            return entry
        }
    }
}
