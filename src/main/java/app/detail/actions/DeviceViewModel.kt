package app.detail.actions

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class DeviceViewModel(@JvmField val profileService: ProfileService,
                      @JvmField val deviceService: DeviceService,
                      @JvmField val schedulerProvider: SchedulerProvider) : ViewModel() {

    fun getDevice(deviceId: String): Device? {
        return deviceService.get(deviceId)
    }

    /**
     * Makes the device the default one of its profile (patched as the set-default click of the
     * minified ViewClickDispatcher does). The save runs in the background and a failure is only logged.
     */
    fun setDefaultDevice(udid: String) {
        deviceService.updateDevice(udid, DeviceActionConsumer.SET_DEFAULT as java.util.function.Consumer<Device>).ignoreElement()
            .subscribeOn(schedulerProvider.ioScheduler())
            .subscribe({ }, { timber.log.Timber.e(it) })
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
