/*
 * ViewModel with no body that holds the network service, app settings, scheduler provider and
 * home-base settings; only the scheduler provider can be reassigned.
 */
package app.homebase

import androidx.lifecycle.ViewModel
import app.common2.HomeBaseSettings
import app.device.SchedulerProvider
import app.network.api.NetworkService
import com.dallenia.safepath.family.core.data.service.AppSettings

class HomeBaseViewModel2(
    val homeBaseService: NetworkService,
    val clientConfigurationService: AppSettings,
    var schedulerProvider: SchedulerProvider,
    val homeBaseHelper: HomeBaseSettings
) : ViewModel()
