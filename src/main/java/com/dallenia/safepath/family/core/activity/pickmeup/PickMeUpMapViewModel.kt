package com.dallenia.safepath.family.core.activity.pickmeup

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType
import com.dallenia.safepath.family.core.data.service.DeviceService
import io.reactivex.rxjava3.functions.Predicate
import javax.inject.Provider

/**
 * What the pick-me-up map reads: this device's udid, the two devices of the pick-me-up, their
 * location requests and whether the plan includes pick-me-up.
 */
class PickMeUpMapViewModel(
    /** This device's udid. */
    @JvmField val currentUdid: String,
    @JvmField val deviceRepository: DeviceService,
    @JvmField val locationRequestManager: LocationRequestManager,
    @JvmField val featureAccessManager: FeatureAccessManager,
    /** The family's pick-me-up requests (to mark this one completed). */
    @JvmField val pickMeUpService: app.core.family.common.internal.service.pickmeup.PickMeUpService
) {

    /** The plan feature the screen needs: pick-me-up. */
    @JvmField
    val featureProvider: Provider<Predicate<PricePlanDeviceType>> =
        Provider { Predicate<PricePlanDeviceType> { it.isPickMeUpEnabled } }

    /** The devices of the pick-me-up (the provider's and the requester's) that are known here. */
    fun getRequesterDevices(providerUdid: String, requesterUdid: String): List<Device> =
        listOf(providerUdid, requesterUdid).distinct().mapNotNull { deviceRepository.get(it) }

    /** Whether the device is tracked live on the map (continuous tracking is allowed for it). */
    fun isParentManageableDevice(device: Device): Boolean =
        locationRequestManager.liveTrackingManager.isContinuousTrackingAllowed(device)

    /**
     * Whether live tracking is on at this zoom level (the distance from the map centre to its
     * edge): as on the main map, while the level is within the retry interval limits.
     */
    fun enabledForZoomLevel(zoomLevel: Int): Boolean =
        locationRequestManager.liveTrackingManager.isRetryIntervalValid(zoomLevel.toLong())
}
