/*
 * Exposes the carrier usage, device and profile services as public properties and adds no state or
 * logic of its own.
 */
package ralvarel

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.CarrierUsageService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class RalvaRelViewModel(
    val carrierUsageService: CarrierUsageService,
    val deviceService: DeviceService,
    val profileService: ProfileService
) : ViewModel()
