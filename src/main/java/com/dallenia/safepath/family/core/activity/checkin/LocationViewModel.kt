package com.dallenia.safepath.family.core.activity.checkin

import android.location.Address
import android.location.Location
import androidx.lifecycle.ViewModel
import app.bootstrap.AppPermissions
import app.device.SchedulerProvider
import app.location.LocationRepository
import com.dallenia.safepath.family.core.data.service.AppConfig
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import geocoding.Geocoder2
import timber.log.Timber

/**
 * What the check-in screen sends: this device's last known location and the address it was
 * geocoded to, read when the view model is created, plus the services the check-in goes through.
 */
class LocationViewModel(
    @JvmField val deviceService: DeviceService,
    @JvmField val clientConfigurationService: AppConfig,
    @JvmField val permissions: AppPermissions,
    @JvmField val locationRepository: LocationRepository,
    @JvmField val geocoding: Geocoder2,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val profileService: ProfileService,
    @JvmField val ownUdid: String
) : ViewModel() {

    /** The last location this device stored, or null before any fix. */
    @JvmField
    var lastLocation: Location? = locationRepository.lastKnownLocation

    /** The address of lastLocation, or null when there is none or it cannot be geocoded. */
    @JvmField
    var lastAddress: Address? = lastLocation?.let { location ->
        try {
            geocoding.getAddress(location.latitude, location.longitude)
        } catch (e: RuntimeException) {
            Timber.w(e)
            null
        }
    }
}
