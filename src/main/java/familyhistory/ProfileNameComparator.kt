/*
 * Orders profiles by name, delegating the string comparison to the supplied comparator so callers
 * choose case or locale rules.
 */
package familyhistory

import com.dallenia.safepath.family.core.data.model.Profile

class ProfileNameComparator(private val comparator: Comparator<String>): Comparator<Profile> {
    override fun compare(profile1: Profile, profile2: Profile): Int {
        return comparator.compare(profile1.name, profile2.name)
    }

}
