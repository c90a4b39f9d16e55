package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

/**
 * True when the given profile is the one with [profileId]. After a removal, DeleteProfileFunction
 * matches the signed-in user's own profile against the removed id: true means the user removed
 * their own profile, and the session is reset.
 */
class ProfileIdMatcher(private val profileId: Long) : Function<Profile, Boolean> {
    override fun apply(profile: Profile): Boolean = profile.id?.toLong() == profileId
}
