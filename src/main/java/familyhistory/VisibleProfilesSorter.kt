package familyhistory

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function
import java.text.Collator

/**
 * The family history's profile list: hidden profiles dropped, the rest sorted by name in the
 * device locale's collation, in a list the history load may add its "all" entry to.
 */
object VisibleProfilesSorter : Function<List<Profile>, List<Profile>> {
    override fun apply(profiles: List<Profile>): List<Profile> =
        profiles.filter { it.isVisible }.sortedWith(ProfileNameComparator(Collator.getInstance() as Comparator<String>)).toMutableList()
}
