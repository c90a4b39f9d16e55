/*
 * Sets the night-time carrier activity flag in the given profile's notification configuration,
 * then returns the same mutated instance.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class SetNightTimeCarrierEnabled(private val enabled: Boolean): (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile {
        profile.data.notificationConfiguration.sendNightTimeCarrierActivityEnabled = enabled
        return profile
    }
}
