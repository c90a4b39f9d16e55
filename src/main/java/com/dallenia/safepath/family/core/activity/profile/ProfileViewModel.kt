package com.dallenia.safepath.family.core.activity.profile

import app.common2.DeviceLocationRules
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.PhoneActivityService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * The services the profile details slider cards and banners read from.
 */
class ProfileViewModel(
    @JvmField val profileService: ProfileService,
    @JvmField val deviceService: DeviceService,
    @JvmField val pricePlanService: DevicePlanLimits,
    @JvmField val deviceHelper: DeviceLocationRules,
    @JvmField val accountService: PhoneActivityService
) {
    /** The stored profile, or null when none with this id is stored. */
    fun getProfile(profileId: Long): Profile? = profileService.getProfileByIdSync(profileId)
}
