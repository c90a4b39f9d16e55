package app.detail.actions

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class DeviceViewModel(val profileService: ProfileService,
                      val deviceService: DeviceService,
                      private val schedulerProvider: SchedulerProvider) : ViewModel() {

    fun getDevice(deviceId: String): Device? {
        return deviceService.get(deviceId)
    }

    fun getDeviceName(deviceId: String): String {
        // Gives an empty string when no device is found for the id.
        return getDevice(deviceId)?.name ?: ""
    }

    fun getProfileName(deviceId: String): String {
        // The profile lookup runs with a null id when the device is missing; a missing profile
        // also gives an empty string.
        return profileService.getProfileByIdSync(getDevice(deviceId)?.profile)?.name ?: ""
    }
}
