/*
 * Sets the family map flag on the profile's data in place and returns that same profile.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class SetFamilyMapEnabled(private val enabled: Boolean): (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile {
        profile.data.isFamilyMapEnabled = enabled
        return profile
    }
}
