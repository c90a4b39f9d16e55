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
 * geocoded to, read off the main thread by readLastAddress, plus the services the check-in goes
 * through.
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

    /** The last location this device stored, or null before any fix or before it is read. */
    @JvmField
    var lastLocation: Location? = null

    /** The address of lastLocation, or null when there is none or it cannot be geocoded. */
    @JvmField
    var lastAddress: Address? = null

    /**
     * Reads lastLocation (the fused read blocks) and geocodes it on the io scheduler; completes on
     * the main thread.
     */
    fun readLastAddress(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromAction {
        lastLocation = locationRepository.lastKnownLocation
        lastAddress = lastLocation?.let { location ->
            try {
                geocoding.getAddress(location.latitude, location.longitude)
            } catch (e: RuntimeException) {
                Timber.w(e)
                null
            }
        }
    }.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
}
