/*
 * Marker state that getByObjectId produces for one cluster item. isLocationDevice marks the device
 * that selectDevice picked for the cluster, and the other flags come from tracking, permission and
 * profile checks.
 */
package app.map

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.ProfileType

data class MapDeviceType(
    val device: Device,
    val canRequestRealtimeTracking: Boolean,
    val isBatteryLevelBellowThreshold: Boolean,
    val stoppedSendingLocationUpdates: Boolean,
    val hasLocationObservers: Boolean,
    val isLocationValid: Boolean,
    val ownProfileType: ProfileType,
    val shouldShowWarningBadge: Boolean,
    val hasMissingLocationPermission: Boolean,
    val hasCollision: Boolean,
    val isLocationDevice: Boolean,

    )
