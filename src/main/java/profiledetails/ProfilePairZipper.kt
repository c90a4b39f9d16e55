package profiledetails

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs the shown profile (first) with the user's own profile (second).
 */
class ProfilePairZipper : BiFunction<Profile, Profile, Pair<Profile, Profile>> {
    override fun apply(profile: Profile, ownProfile: Profile): Pair<Profile, Profile> = Pair(profile, ownProfile)

    companion object {
        @JvmField
        val INSTANCE = ProfilePairZipper()
    }
}
