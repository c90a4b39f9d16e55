/*
 * Holds the services and settings store that the account-settings steps share through an owner
 * reference, and finds the home profile: getHomeProfile fetches every profile and passes the list
 * to HomeProfileFinder, which keeps the first profile whose type reports isHome.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.network.api.NetworkService
import app.common2.HomeBaseSettings

class AccountServices(
    val accountService: AccountService2,
    val deviceService: DeviceService,
    val profileService: ProfileService,
    val homeBaseService: NetworkService,
    val parentalControlsService: FamilyService,
    val dataStore: HomeBaseSettings
) {

    /**
     * Emits at most one profile. If several profiles are home profiles, only the earliest in list
     * order is emitted. An empty list, or one with no home profile, completes without a value.
     */
    fun getHomeProfile(): io.reactivex.rxjava3.core.Maybe<Profile> {
        return profileService.getProfileList()
            .flatMapMaybe(HomeProfileFinder)
    }

    /**
     * With no home profile, returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE instead of a wrapped profile.
     */
    private object HomeProfileFinder : io.reactivex.rxjava3.functions.Function<List<Profile>, io.reactivex.rxjava3.core.Maybe<Profile>> {
        override fun apply(list: List<Profile>): io.reactivex.rxjava3.core.Maybe<Profile> {
            return list.firstOrNull { it.type.isHome() }
                ?.let { io.reactivex.rxjava3.core.Maybe.just(it) }
                ?: io.reactivex.rxjava3.core.Maybe.empty()
        }
    }
}
