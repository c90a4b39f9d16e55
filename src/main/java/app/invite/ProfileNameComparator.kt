/*
 * Orders profiles by name using compareValues, which places null names before any non-null name
 * and compares the rest naturally.
 */
package app.invite

import com.dallenia.safepath.family.core.data.model.Profile
import kotlin.comparisons.compareValues
import java.util.Comparator

class ProfileNameComparator : Comparator<Profile> {
    override fun compare(profile1: Profile, profile2: Profile): Int {
        return compareValues(profile1.name, profile2.name)
    }
}
