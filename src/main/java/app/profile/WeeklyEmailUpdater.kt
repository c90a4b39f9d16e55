/*
 * Profile transform that sets the weekly email flag in place and returns the same instance.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class WeeklyEmailUpdater(val weeklyEnabled: Boolean) : (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile {
        return (profile.apply { this.data.emailConfiguration.weeklyEnabled = weeklyEnabled })
    }
}
