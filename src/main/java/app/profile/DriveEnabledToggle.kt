/*
 * Mapper that sets the drive-enabled flag on the profile data and returns the same profile.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class DriveEnabledToggle(val driveEnabled: Boolean) : (Profile) -> Profile {
    override fun invoke(profile: Profile): Profile {
        profile.data.setDriveEnabled(driveEnabled)
        return profile
    }
}
