package com.dallenia.safepath.family.core.activity.pickmeup

import app.common2.DeviceCallback
import app.common2.LiveTrackingManager
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.service.AppSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.time.Instant

/**
 * The pick-me-up map's location requests to the devices, over the live tracking state: locate
 * commands, the retry timer of each device and the polling ticks.
 */
class LocationRequestManager(
    @JvmField val liveTrackingManager: LiveTrackingManager,
    appSettings: AppSettings
) {

    /** The client configuration's refresh rates by device type. */
    @JvmField
    val deviceSettings = DeviceSettings(appSettings)

    /** When the device last reported its location in live tracking; null when never. */
    fun getDeviceLastLocationUpdateTime(device: Device): Instant? = liveTrackingManager.getLastPollingDate(device)

    /** Whether the device takes live location requests (continuous tracking is allowed for it). */
    fun deviceAccepted(device: Device): Boolean = liveTrackingManager.isContinuousTrackingAllowed(device)

    /** Sends the device a locate command. */
    fun requestDeviceLocation(device: Device): Completable = liveTrackingManager.sendLocateCommand(device)

    /** The polling ticks, each a reason to refresh the devices. */
    fun startLocationPolling(): Flowable<Long> = liveTrackingManager.createPollingTimer()

    /**
     * Starts the device's retry timer: when it fires, [onRetry] is given the device to request its
     * location again. [retryImmediately] runs the first retry now instead of after the timeout.
     */
    fun requestDeviceLocationWithTimer(device: Device, retryImmediately: Boolean, onRetry: (Device) -> Unit) {
        liveTrackingManager.startRetryTimer(device, retryImmediately, object : DeviceCallback {
            override fun onDeviceSelected(device: Device) {
                onRetry(device)
            }
        })
    }

    /** Ends the device's retry timer and forgets its retries. */
    fun stopLocationPolling(device: Device) {
        liveTrackingManager.clearState(device)
    }

    /** The refresh rates of the client configuration. */
    class DeviceSettings(private val appSettings: AppSettings) {
        /** Seconds within which a device's last location counts as fresh (the type's device timeout). */
        fun getDesiredDeviceRefreshRate(type: DeviceType?): Int = appSettings.getDeviceTimeout(type)
    }
}
