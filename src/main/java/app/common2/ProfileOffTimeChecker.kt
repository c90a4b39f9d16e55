/*
 * Reports whether any profile other than the given id has at least one OffTime-type entry in its
 * off times.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import com.dallenia.safepath.family.core.data.service.ProfileService

class ProfileOffTimeChecker(val profileService: ProfileService) {

    fun hasOtherProfileOffTime(profileId: Long): Boolean {
        val profiles = profileService.all
        val areOtherOffTime: MutableList<Boolean?> =
            profiles.asSequence().map { p ->
                p.id != profileId && p.data.offTimes
                    ?.filter { it.type === ProfileOffTimeType.OffTime }
                    ?.let {
                        // Null offTimes make the chain null, which == true turns into false.
                        it != null && it.isNotEmpty()
                    } == true
            }.toMutableList()


        // OR-reduction starting at false; an empty profile list gives false.
        return if ((areOtherOffTime as List<Boolean>?)?.let {
                it.stream()
                    .reduce(false) { o: Boolean?, b2: Boolean ->
                        o!! || b2
                    }
            } == true) {
            return true
        } else {
            false
        }
    }
}
