/*
 * Matches a profile off time only when its type is OffTime and its id equals the given id;
 * RemoveOffTimeFunction passes it to removeIf.
 */
package offtime

import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import java.util.function.Predicate

class OffTimeIdMatcher(val offTimeId: String) : Predicate<ProfileOffTime> {
    override fun test(t: ProfileOffTime): Boolean {
        return t.type == ProfileOffTimeType.OffTime && t.id == offTimeId
    }
}
