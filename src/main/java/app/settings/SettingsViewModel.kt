/*
 * A ViewModel with no logic that only exposes three injected services as public read-only
 * properties.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.common2.ProfileOffTimeChecker
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService

class SettingsViewModel(
    val offTimesHelper: ProfileOffTimeChecker,
    val profileService: ProfileService,
    val pricePlanService: DevicePlanLimits
) : ViewModel()
