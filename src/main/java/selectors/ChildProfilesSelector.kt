package selectors

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps only the child profiles of a profile list, in their order.
 */
object ChildProfilesSelector : Function<List<Profile>, List<Profile>> {
    override fun apply(profiles: List<Profile>): List<Profile> =
        profiles.filter { it.type == ProfileType.Child }
}
