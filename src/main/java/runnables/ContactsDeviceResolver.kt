package runnables

import app.bootstrap.AppPermissions
import app.device.DeviceSelector
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService
import com.tbruyelle.rxpermissions3.RxPermissions
import javax.inject.Provider

/**
 * The other injected collaborators are not used here; only the device service and the selector
 * are.
 */
class ContactsDeviceResolver(
    val carrierContactsService: UsageControlsContactService,
    val runtimePermissionsManager: AppPermissions,
    val deviceService: DeviceService,
    val rxPermissions: Provider<RxPermissions>,
    val clientConfigurationService: AppSettings,
    val carrierDeviceUtils: DeviceSelector
) {

    /**
     * Resolves the udid of the default device among the profile's devices.
     */
    fun findDefaultUdid(
        profileId: Long
    ): String {
        // A null from the selector becomes NoSuchElementException, so callers handle that
        // exception rather than a null.
        val defaultDevice = carrierDeviceUtils.findDefaultDevice(
            deviceService.getDevicesByProfile(
                profileId
            )
        ) ?: throw NoSuchElementException()
        return defaultDevice.udid
    }
}
