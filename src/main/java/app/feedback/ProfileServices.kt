/*
 * Holds a ProfileService and a DevicePlanLimits so both can be passed on as one value.
 */
package app.feedback

import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits

class ProfileServices(val profileService: ProfileService, val pricePlanService: DevicePlanLimits)
