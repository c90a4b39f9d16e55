package app.homebase

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.RouterService

/**
 * Plain holder of services. schedulerProvider is a var, so it can be replaced after construction.
 */
class HomeBaseSetupViewModel(
    val routerService: RouterService,
    val profileService: ProfileService,
    var schedulerProvider: SchedulerProvider) : ViewModel()
