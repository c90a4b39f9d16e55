/*
 * Keeps only the profiles whose ids are in profileIds, returning them as a new list in their
 * original order.
 */
package app.map3

import com.dallenia.safepath.family.core.data.model.Profile
import java.util.stream.Collectors

class ProfileListFilter(val profileIds: Set<Long?>) : io.reactivex.rxjava3.functions.Function<List<Profile>, List<Profile>> {

	override fun apply(profiles: List<Profile>): List<Profile> {
		val idFilter = ProfileIdFilter(profileIds)
		return profiles.stream().filter { idFilter(it) }.collect(Collectors.toList())
	}
}
