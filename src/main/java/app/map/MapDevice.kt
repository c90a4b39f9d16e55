/*
 * Holds the display state of one device marker as flat flags. It pairs an optional device and
 * profile with the own device and own profile type, and @JvmField exposes each value to Java
 * callers as a plain field.
 */
package app.map

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

data class MapDevice(
    @JvmField val device: Device?,
    @JvmField val ownDevice: Device,
    @JvmField val profile: Profile?,
    @JvmField val canRequestRealtimeTracking: Boolean,
    @JvmField val isBatteryLevelBelowThreshold: Boolean,
    @JvmField val stoppedSendingLocationUpdates: Boolean,
    @JvmField val hasLocationObservers: Boolean,
    @JvmField val isLocationValid: Boolean,
    @JvmField val isZoomedEnough: Boolean,
    @JvmField val ownProfileType: ProfileType,
    @JvmField val shouldShowWarningBadge: Boolean,
    @JvmField val hasMissingLocationPermissions: Boolean,
    @JvmField val hasCollision: Boolean
)
