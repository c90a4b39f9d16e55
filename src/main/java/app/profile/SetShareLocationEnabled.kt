/*
 * Sets isShareLocationEnabled on the given profile in place and returns the same Profile.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class SetShareLocationEnabled(private val enabled: Boolean) : (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile {
        profile.data.isShareLocationEnabled = enabled
        return profile
    }
}
