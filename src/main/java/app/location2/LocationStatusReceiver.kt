/*
 * Handles location provider changes for a logged-in session. On PROVIDERS_CHANGED_ACTION it takes
 * its collaborators from the session's app component and loads the current device's stored
 * smartphone data. It then compares the stored location permission and services flag with the live
 * values, and acts only when they differ. With foreground location granted, it cancels or shows
 * the location-services notification and queues a geofence refresh when services are on. In every
 * differing case it queues a data patch.
 */
package app.location2

import android.content.Context
import android.content.Intent
import android.location.LocationManager

import app.di.ActivityComponentBuilderImpl

import com.dallenia.safepath.family.core.data.model.ServiceStatusType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService

import app.location.LocationServicesChecker

import app.bootstrap.ServiceStatusMonitor
import app.bootstrap.AppPermissions

import app.receiver.LoggedInReceiver

import timber.log.Timber

class LocationStatusReceiver : LoggedInReceiver() {
    lateinit var receiversManager: ServiceStatusMonitor
    lateinit var deviceService: DeviceService

    lateinit var runtimePermissionsManager: AppPermissions

    override fun onLoggedInReceive(context: Context, intent: Intent) {
        if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            // The lateinit fields are assigned here on each matching broadcast, before anything
            // below reads them.
            val activityComponent = getSession() as ActivityComponentBuilderImpl
            receiversManager = activityComponent.appComponent.serviceStatusMonitorProvider.get()
            runtimePermissionsManager =
                activityComponent.appComponent.appPermissionsProvider.get()
            deviceService = activityComponent.appComponent.deviceServiceProvider.get() as DeviceService
            // blockingGet waits for the device load on the calling thread. If the device has no
            // SmartPhoneData, nothing further runs.
            deviceService.loadCurrentDevice().blockingGet().getData(SmartPhoneData::class.java)?.let {
                val locationPermission = runtimePermissionsManager.getLocationPermission()
                val isLocationServicesEnabled = LocationServicesChecker.isLocationEnabled(context)
                // Either difference is enough. For example, the same permission with services
                // turned off still counts as a change.
                if (it.locationPermission != locationPermission || it.isLocationServicesEnabled != isLocationServicesEnabled) {
                    // Without foreground permission the notification is left alone, but the data
                    // patch below is still queued.
                    if (locationPermission.isForegroundLocationGranted) {
                        if (LocationServicesChecker.isLocationEnabled(context)) {
                            Timber.i("Location services enabled")
                            receiversManager.cancelServiceStatusNotification(
                                context,
                                ServiceStatusType.LOCATION_SERVICES
                            )
                            GeofenceJobIntentService.enqueueRefresh(context, true)
                        } else {
                            Timber.i("Location services disabled")
                            receiversManager.showServiceStatusNotification(
                                context,
                                ServiceStatusType.LOCATION_SERVICES
                            )
                        }
                    }
                    PatchDataJobIntentService.enqueuePatchData(context)
                }
            }
        }
    }
}
