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
     * Makes the device the default one of its profile; the profile's other devices stop being
     * default. The saves run in the background and a failure is only logged.
     */
    fun setDefaultDevice(udid: String) {
        val device = getDevice(udid) ?: return
        val saves = deviceService.getDevicesByProfile(device.profile).map { other ->
            other.isDefault = other.udid == udid
            deviceService.updateDevice(other)
        }
        io.reactivex.rxjava3.core.Completable.merge(saves)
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
