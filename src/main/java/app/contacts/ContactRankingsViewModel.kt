/*
 * Holds the services the rankings fragment calls directly: profile lookup, contact retrieval by
 * device UDID, the profile's devices and default-device selection.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService
import com.dallenia.safepath.family.core.data.service.DeviceService
import app.device.DeviceSelector

class ContactRankingsViewModel(
    val profileService: ProfileService,
    val carrierContactsService: UsageControlsContactService,
    val deviceService: DeviceService,
    val carrierDeviceUtils: DeviceSelector,
) : ViewModel()
