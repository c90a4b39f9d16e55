package app.invite

import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.AuthService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * Groups the services the invite steps need into one constructor argument.
 */
class InviteServices(
    val deviceService: DeviceService,
    val schedulerProvider: SchedulerProvider,
    val profileService: ProfileService,
    val authService: AuthService
)
