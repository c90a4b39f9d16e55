package app.map

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

/**
 * Map entry holding the optional device, the caller's own device and its profile, with flags for
 * tracking, battery, permissions and zoom.
 */
data class MapDevice(
    val device: Device?,
    val ownDevice: Device,
    val profile: Profile?,
    val canRequestRealtimeTracking: Boolean,
    val isBatteryLevelBellowThreshold: Boolean,
    val stoppedSendingLocationUpdates: Boolean,
    val hasLocationObservers: Boolean,
    val isLocationValid: Boolean,
    val isZoomedEnough: Boolean,
    val ownProfileType: ProfileType,
    val shouldShowWarningBadge: Boolean,
    val hasMissingLocationPermissions: Boolean,
    val hasCollision: Boolean
)
