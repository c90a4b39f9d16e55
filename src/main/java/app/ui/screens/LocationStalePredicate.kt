/*
 * Keeps a profile for a locate request only when several conditions all hold. Its location device
 * must exist and share location, and the device's plan must allow location. Its last fix must also
 * not be recent within the configured interval for that device type, which is read as seconds.
 */
package app.ui.screens

import app.location.LocationServicesChecker
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import java.time.Duration

class LocationStalePredicate(private val viewModel: HomeBaseViewModel) : io.reactivex.rxjava3.functions.Predicate<ProfileWithDevices> {

    override fun test(profiles: ProfileWithDevices): Boolean {
        val locationDevice: Device? = viewModel.profileLocationDeviceHelper.selectDevice(profiles.devices)
        return when {
            // Sharing is checked before the plan, so unshared devices skip the blocking plan
            // lookup.
            locationDevice != null && viewModel.deviceHelper.isLocationShared(locationDevice) ->

                when {
                    // A plan without location leaves the profile out, however old its fix is.
                    !viewModel.pricePlanService.allowsLocation(locationDevice.type).blockingGet() -> false

                    else -> (!LocationServicesChecker.isRecent((locationDevice.data as LocationData)

                            .location, Duration.ofSeconds(viewModel.clientConfigurationService.getLocationInterval(locationDevice.type).toLong())))
                }
            else -> false
        }
    }
}
