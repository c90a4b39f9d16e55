/*
 * Mapper that writes the daily-email flag into the profile's email configuration in place and
 * returns the same profile.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class DailyEmailToggle(val dailyEnabled: Boolean) : (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile{
        profile.data.emailConfiguration.dailyEnabled = dailyEnabled
        return profile
    }
}
