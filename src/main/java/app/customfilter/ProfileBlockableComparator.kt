/*
 * Orders profile blockables by ascending id, using compareValues on the two ids.
 */
package app.customfilter

import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import java.util.Comparator

class ProfileBlockableComparator : Comparator<ProfileBlockable> {
    override fun compare(o1: ProfileBlockable, o2: ProfileBlockable): Int {
        return compareValues(o1.id, o2.id)
    }
}
