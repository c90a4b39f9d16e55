/*
 * Stateless RxJava Function object, so one shared instance can be passed to operators such as map
 * on profile streams.
 */
package selectors

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a profile to its type.
 */
object ProfileTypeSelector : Function<Profile, ProfileType> {
    /**
     * Returns the profile's own type unchanged; Kotlin rejects a null profile passed in from Java
     * before reading it.
     */
    override fun apply(profile: Profile): ProfileType = profile.type
}
