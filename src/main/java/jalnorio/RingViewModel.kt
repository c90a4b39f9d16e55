package jalnorio

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * Ring dialog view model
 */
class RingViewModel(
    val deviceService: DeviceService,
    val clientConfigurationService: AppSettings,
    val profileService: ProfileService,
    val schedulerProvider: SchedulerProvider
) : ViewModel()
