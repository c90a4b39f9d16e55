/*
 * Sets the profile's imageUrl in place, null allowed; the labeled this stops apply from assigning
 * the property to itself.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class SetProfileImageUrl(private val imageUrl: String?): (Profile) -> Profile {
    override fun invoke(profile: Profile) = profile.apply { this.imageUrl = this@SetProfileImageUrl.imageUrl }
}
