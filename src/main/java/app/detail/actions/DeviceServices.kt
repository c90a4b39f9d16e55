package app.detail.actions

import com.dallenia.safepath.family.core.data.model.Device

import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * Bundles two services so a single value can be passed to the update steps.
 */
class DeviceServices(@JvmField val homeBaseDevicesService: AlertSyncService, @JvmField val profileService: ProfileService) {

    /**
     * Sends the new name in the background; the screen does not wait for it. A failure is only
     * logged (the device keeps its old name).
     */
    fun renameDevice(device: Device, name: String) {
        homeBaseDevicesService.renameDevice(device.udid, name)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({ }, { timber.log.Timber.e(it, "rename failed") })
    }
}
