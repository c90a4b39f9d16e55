package com.dallenia.safepath.family.core.activity.parentalcontrol

import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabase
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.ProfileService

/** The parental control screens' access to the stored profiles and the profile service. */
class ParentalControlViewModel(
    val profileService: ProfileService,
    val database: SafePathAndroidDatabase
) {
    /** The stored profile with this id, or null (read synchronously). */
    fun getProfile(id: Long): Profile? = profileService.getProfileByIdSync(id)
}
