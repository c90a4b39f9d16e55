/*
 * Holds five service and helper dependencies as public constructor properties on an AndroidX
 * ViewModel; it declares no state or methods of its own, so callers reach each service through
 * these properties directly.
 */
package app.contact.detail

import androidx.lifecycle.ViewModel
import app.device.DeviceSelector
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.PhoneActivityService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService

class FamilyViewModel(
        val profileService: ProfileService,
        val carrierContactsService: UsageControlsContactService,
        val carrierActivityService: PhoneActivityService,
        val deviceService: DeviceService,
        val carrierDeviceUtils: DeviceSelector
) : ViewModel()
