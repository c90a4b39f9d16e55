/*
 * Bundles the device, scheduler, profile and auth services into one value for the invite pipeline
 * steps. @JvmField exposes them to Java as plain fields.
 */
package app.invite

import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.AuthService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class InviteServices(
    @JvmField val deviceService: DeviceService,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val profileService: ProfileService,
    @JvmField val authService: AuthService
)
