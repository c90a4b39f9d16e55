package functions

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs a profile with the id of the profile the current device belongs to. */
object ZipCombinerFunction : BiFunction<Profile, Long, Pair<Profile, Number>> {
    override fun apply(profile: Profile, currentProfileId: Long): Pair<Profile, Number> =
        Pair(profile, currentProfileId)
}
