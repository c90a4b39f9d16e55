/*
 * ViewModel that only exposes five services passed to its constructor; PhoneNumberContactLookup
 * reads its contact service to resolve names, and the class adds no state or logic of its own.
 */
package syvitix

import androidx.lifecycle.ViewModel
import app.device.DeviceSelector
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.PhoneActivityService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService

class SyviTixViewModel(
        val carrierActivityService: PhoneActivityService,
        val carrierContactsService: UsageControlsContactService,
        val profileService: ProfileService,
        val deviceService: DeviceService,
        val carrierDeviceUtils: DeviceSelector
) : ViewModel()
