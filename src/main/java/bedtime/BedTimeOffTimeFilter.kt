/*
 * Keeps only bed time off times: true when the type is the weekday or weekend bed time type,
 * compared by identity.
 */
package bedtime

import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType

object BedTimeOffTimeFilter : (ProfileOffTime) -> Boolean {
    override fun invoke(it: ProfileOffTime) =
        it.type === ProfileOffTimeType.BedTimeWeekday || it.type === ProfileOffTimeType.BedTimeWeekend

}
