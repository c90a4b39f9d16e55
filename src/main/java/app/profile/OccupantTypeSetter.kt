/*
 * Mapper that sets the occupant type on the profile data, passing null through as given, and
 * returns the same profile.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.Profile

class OccupantTypeSetter(val occupantType: OccupantType?) : (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile {
        profile.data.setOccupantType(occupantType)
        return profile
    }
}
