package app.profile.card

import app.common2.DeviceLocationRules
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import java.time.Instant

/**
 * The latest SOS any of the profile's devices sent (DeviceLocationRules.getLastSosInstant per
 * device); null when none did. The card compares it between binds to know when to redraw.
 */
internal fun ProfileWithDevices.getLastSosAtProfile(rules: DeviceLocationRules): Instant? =
    devices.mapNotNull { rules.getLastSosInstant(it) }.maxOrNull()

/** Whether one of the profile's devices sent an SOS within the last poll interval (DeviceLocationRules.hasRecentSos). */
internal fun ProfileWithDevices.isProfileSosValid(rules: DeviceLocationRules): Boolean =
    devices.any { rules.hasRecentSos(it) }
