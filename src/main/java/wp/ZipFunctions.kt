package wp

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

/** Zip and map functions of the family hub's banner and tooltip checks. */
object ZipFunctions {

    /**
     * Router devices, whether a confirmed router exists and the account's profiles, as the triple
     * BannerTypeMapper reads: (has a router, has a Home profile, has a confirmed router).
     */
    @JvmField
    val ROUTER_BANNER = io.reactivex.rxjava3.functions.Function3<List<Device>, Boolean, List<Profile>, Triple<Boolean, Boolean, Boolean>> { routers, confirmedRouter, profiles ->
        Triple(routers.isNotEmpty(), profiles.any { it.type == ProfileType.Home }, confirmedRouter)
    }

    /** True while the account has no profile besides its admins: nobody invited yet. */
    @JvmField
    val NO_FAMILY_MEMBERS = io.reactivex.rxjava3.functions.Function<List<Profile>, Any> { profiles ->
        profiles.all { it.type == ProfileType.Admin }
    }
}
