package app.contactedit

import com.dallenia.safepath.family.core.data.model.Profile
import fr.Mapper

/**
 * Stateless, so a single object instance serves every subscription.
 */
internal object ProfileNameFunction : Mapper<Profile, String> {
    @Throws(Throwable::class)
    override fun apply(profile: Profile): String {
        return profile.name
    }
}
