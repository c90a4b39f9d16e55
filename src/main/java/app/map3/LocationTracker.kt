/*
 * Shared location helper for the map screen. It bundles the device, profile, plan and tracking
 * services that this package's mapper classes read through its public fields. It decides whether
 * location sharing counts as enabled for the current profile and device, and it forwards tracking
 * status and last polling dates to LiveTrackingManager. It also builds a one-shot, high-accuracy
 * location request. locationCallback hands each fix to the listener, which must be a MapFragment2,
 * and then stops updates.
 */
package app.map3

import android.content.Context
import app.bootstrap.AppPermissions
import app.common2.DeviceLocationRules
import app.common2.DeviceSelector
import app.common2.LiveTrackingManager
import app.common2.TrackingStatus
import app.device.LocationSharingChecker
import app.location.LocationRepository
import app.location.WeakLocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.tbruyelle.rxpermissions3.RxPermissions
import java.time.Instant
import java.util.Collections
import java.util.concurrent.TimeUnit

public class LocationTracker(
  @JvmField
  val deviceService: DeviceService,
  @JvmField
  val geofenceService: GeofenceService,
  val pricePlanService: DevicePlanLimits,
  @JvmField
  val profileService: ProfileService,
  @JvmField
  val runtimePermissionsManager: AppPermissions,
  val rxPermissions: dagger.Lazy<RxPermissions>,
  @JvmField
  val locationManager: LocationRepository,
  @JvmField
  val realtimeTrackingHelper: LiveTrackingManager,
  val deviceHelper: DeviceLocationRules,
  val profileLocationDeviceHelper: DeviceSelector,
  val deviceLocationUtils: LocationSharingChecker
) {

  /**
   * Receiver of location fixes; when null, fixes are dropped but updates still stop after the
   * first result.
   */
  @JvmField
  var listener: LocationListener? = null

	fun createLocationRequest(): LocationRequest {
		// TimeUnit turns 5 seconds into 5000 ms for the request interval.
		val intervalInMillis: Long = TimeUnit.SECONDS.toMillis(5)
		val request = LocationRequest.create()
		request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
		request.setInterval(intervalInMillis)
		// Only one fix is delivered, after which the request expires.
		request.setNumUpdates(1)
		return request
	}

  /**
   * Emits whether the current profile should be treated as sharing location, judged from the
   * current profile and device together.
   */
  public fun isLocationSharingEnabled(): io.reactivex.rxjava3.core.Single<Boolean> {
    // Both sources must succeed for zip to emit; an error in either source, or in the checks,
    // becomes false through onErrorReturnItem.
    return io.reactivex.rxjava3.core.Single.zip(profileService.getCurrentProfile(), deviceService.loadCurrentDevice(), ProfileDevicePairer())
      .map(io.reactivex.rxjava3.functions.Function<Pair<Profile, Device>, Boolean> { pair ->
        val profile = pair.first
        val device = pair.second
        when {
          // No profile data gives false before permissions or visibility are looked at.
          profile.data == null -> false
          // A device without location permission gives false even when the profile is not visible.
          !deviceHelper.hasLocationPermission(device) -> false
          // A profile that is not visible gives true without consulting the plan features.
          !profile.isVisible -> true
          else -> {
            // blockingGet runs each plan check synchronously inside map, and || stops at the first
            // true, so with voice available the geofence and battery checks are never queried.
            val isAnyLocationServiceEnabled = (device.type.let { deviceType ->
              pricePlanService.hasVoiceFeature(deviceType).blockingGet() ||
                pricePlanService.hasGeofenceFeature(deviceType).blockingGet() ||
                pricePlanService.hasBatteryFeature(deviceType).blockingGet()
            })
            // True when sharing is off or no plan feature is available; for example, sharing on
            // with only geofence available gives !true || !true = false.
            !profile.data.isShareLocationEnabled || !isAnyLocationServiceEnabled
          }
        }
      }).onErrorReturnItem(false)
  }

	/**
	 * Delegates to LiveTrackingManager's continuous-tracking check for this device.
	 */
	fun isTrackable(device: Device): Boolean {
    return realtimeTrackingHelper.isContinuousTrackingAllowed(device)
	}

	/**
	 * The interval is widened to Long and checked by LiveTrackingManager as a retry interval.
	 */
	fun isRealtimeEnabled(interval: Int): Boolean {
    return realtimeTrackingHelper.isRetryIntervalValid(interval.toLong())
	}

  /** The live tracking state (realtimeTrackingHelper, under the name the polling mapper reads). */
  @JvmField
  val realtimeTracker: LiveTrackingManager = realtimeTrackingHelper

  /** showTrackingStatus under the polling mapper's name. */
  fun setTrackingStatus(context: Context, status: TrackingStatus, device: Device) = showTrackingStatus(context, status, device)

  fun showTrackingStatus(context: Context, status: TrackingStatus, device: Device) {
    // Records the status for the device under the source tag MapView.
    realtimeTrackingHelper.updateStatus(status, device, "MapView")
	}

	fun setLastUpdate(device: Device, updateDate: Instant) {
		// Stores the date as the device's last polling date.
		realtimeTrackingHelper.saveLastPollingDate(device, updateDate)
	}

	// Hands the first fix to the map and then stops listening for further updates.
	@JvmField
	val locationCallback: WeakLocationCallback = WeakLocationCallback(object : com.google.android.gms.location.LocationCallback() {
			override fun onLocationResult(locationResult: LocationResult) {
				val location = locationResult.lastLocation
				// listener is read once into a local, so the null check and the cast see the same
				// value.
				val currentListener = listener
				if (currentListener != null) {
					// The listener must be a MapFragment2, since it is cast directly to reach its
					// map controller.
					val mapFragment = currentListener as MapFragment2
					timber.log.Timber.d("onLocationUpdate")
					// The fix is drawn on the locations layer as a single-item list, passing the
					// fragment's disposables.
					mapFragment.mapController.locationsLayer.refreshAnnotations(mapFragment.disposables, Collections.singletonList(location), null)
				}
				// Runs on every result whether or not a listener is set, so updates stop after the
				// first fix.
				locationManager.stopLocationUpdates(locationCallback)
				if (listener != null) {
					timber.log.Timber.d("onLocationUpdateStopped")
				}
			}
		})

	/**
	 * Marker interface with no members; see the cast in locationCallback.
	 */
	interface LocationListener

	/**
	 * Zip combiner that pairs the current profile with the current device for
	 * isLocationSharingEnabled.
	 */
	class ProfileDevicePairer : io.reactivex.rxjava3.functions.BiFunction<Profile, Device, Pair<Profile, Device>> {
    override fun apply(profile: Profile, device: Device): Pair<Profile, Device> {
      return Pair(profile, device)
		}
	}

}
