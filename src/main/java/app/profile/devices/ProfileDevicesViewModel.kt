package app.profile.devices

import androidx.lifecycle.ViewModel
import app.common2.HomeBaseSettings
import app.ring.sync.RingSyncApi
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ProfileDevicesViewModel(
    val homeBaseDevicesService: AlertSyncService,
    val profileService: ProfileService,
    val deviceService: DeviceService,
    val upgradeService: RingSyncApi,
    val homeBaseHelper: HomeBaseSettings
) : ViewModel() {
    /**
     * Each read builds a new stream; nothing is cached between reads.
     */
    val homeBaseState: Single<Boolean>
        get() = homeBaseHelper.canUseRouter(null).onErrorReturn { false }

    fun getDevice(id: String): Device? = homeBaseDevicesService.get(id)

    val homeProfile: Single<Profile>
        get() = profileService.profileList.map(HomeProfileSelector)

    /**
     * Gives an empty name when no profile has this id.
     */
    fun getProfileName(id: Long) = profileService.getProfileByIdSync(id)?.name ?: ""
    /**
     * Null when no profile has this id.
     */
    fun getProfileType(id: Long) = profileService.getProfileByIdSync(id)?.type
    /**
     * False when there is no current profile.
     */
    fun isCurrentUserAdmin() = profileService.get()?.type == ProfileType.Admin

    object HomeProfileSelector : Function<List<Profile>, Profile> {
        override fun apply(profiles: List<Profile>): Profile {
            // first throws NoSuchElementException when no profile has a home type, failing the
            // stream.
            return profiles.first { profile -> profile.type.isHome }
        }
    }
}
