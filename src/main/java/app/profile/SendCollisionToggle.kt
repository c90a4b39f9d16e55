/*
 * Mapper that sets the collision-sending flag in the profile's notification configuration and
 * returns the same profile.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class SendCollisionToggle(val sendCollisionEnabled: Boolean) : (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile{
        profile.data.notificationConfiguration.sendCollisionEnabled = sendCollisionEnabled
        return profile
    }
}
