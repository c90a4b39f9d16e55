/*
 * A predicate that passes a profile whose id is in profileIds.
 */
package app.map3

import com.dallenia.safepath.family.core.data.model.Profile

class ProfileIdFilter(val profileIds: Set<Long?>) : (Profile) -> Boolean {

	override fun invoke(profile: Profile): Boolean {
		return profileIds.contains(profile.id)
	}
}
