package app.common2

import com.dallenia.safepath.family.core.data.model.Profile

/**
 * Maps a profile to its name
 */
object ProfileNameSelector : (Profile) -> String {
    /**
     * Usable wherever a (Profile) -> String function is expected.
     */
    override fun invoke(profile: Profile): String {
        return profile.name
    }
}
