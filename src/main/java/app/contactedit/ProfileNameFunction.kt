/*
 * Maps a Profile to its name; TrustStateFragment uses it to turn the loaded profile into subtitle
 * text.
 */
package app.contactedit

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

internal object ProfileNameFunction : Function<Profile, String> {
    @Throws(Throwable::class)
    override fun apply(profile: Profile): String {
        return profile.name
    }
}
