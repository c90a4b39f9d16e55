package account.settings

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.network.api.NetworkService
import app.common2.HomeBaseSettings

/**
 * Holds the services the account-settings helpers reach through owner.
 */
class AccountServices(
    val accountService: AccountService2,
    val deviceService: DeviceService,
    val profileService: ProfileService,
    val homeBaseService: NetworkService,
    val parentalControlsService: FamilyService,
    val dataStore: HomeBaseSettings
) {

    /**
     * Resolves to the first profile whose type isHome.
     */
    fun getHomeProfile(): dr.k_2<Profile> {
        return profileService.getProfiles()
            .n(HomeProfileFinder)
    }

    /**
     * With no home profile, returns mr.g_2.a instead of a wrapped profile.
     */
    private object HomeProfileFinder : fr.k_2<List<Profile>, Any> {
        override fun apply(list: List<Profile>): Any {
            return list.firstOrNull { it.type.isHome() }
                ?.let { dr.k_2.n(it) }
                ?: mr.g_2.a
        }
    }
}
