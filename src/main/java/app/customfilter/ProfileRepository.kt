/*
 * Holds the profile and plan-limit services, and looks up a profile synchronously by id, returning
 * whatever nullable result the service gives.
 */
package app.customfilter

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService

class ProfileRepository(
    val profileService: ProfileService,
    val pricePlanService: DevicePlanLimits,
) {
    fun findProfile(id: Long): Profile? =
        profileService.getProfileByIdSync(id)
}
