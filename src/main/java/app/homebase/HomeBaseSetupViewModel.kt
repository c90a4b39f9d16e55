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
    var schedulerProvider: SchedulerProvider) : ViewModel() {

    /** Checked device ids per home base udid and profile id, kept while the setup runs. */
    val savedProfiles: MutableMap<Pair<String, Long>, Set<String>> = HashMap()

    /** Keeps the checked device ids of this profile on this home base. */
    fun saveProfiles(udid: String, profileId: Long, deviceIds: Set<String>) {
        savedProfiles[Pair(udid, profileId)] = HashSet(deviceIds)
    }
}
