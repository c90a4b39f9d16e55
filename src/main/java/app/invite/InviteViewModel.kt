package app.invite

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceProvisionService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.device.SchedulerProvider

class InviteViewModel(
    private val deviceProvisionService: DeviceProvisionService,
    private val profileService: ProfileService,
    val schedulerProvider: SchedulerProvider,
    val pricePlanService: DevicePlanLimits,
    private val clientConfigurationService: AppSettings
) : ViewModel() {

    /**
     * True only when the configured list holds exactly one entry, equal to profileType.
     */
    fun isSingleProfileType(profileType: ProfileType): Boolean =
        clientConfigurationService.getProfileTypes()?.let {
            // [Admin] with Admin gives true; [Admin, Viewer] gives false; a null list gives false.
            it.contains(profileType) && it.size == 1
        } ?: false

    fun getCurrentProfile(): Profile? = profileService.localProfile
}
