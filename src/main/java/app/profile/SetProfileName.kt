/*
 * Overwrites the profile's name in place and returns the same object.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class SetProfileName(private val name: String): (Profile) -> Profile {
    override fun invoke(profile: Profile) = profile.apply { this.name = this@SetProfileName.name }
}
