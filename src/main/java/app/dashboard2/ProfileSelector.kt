package app.dashboard2

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Finds the family's Home profile in the profile list and pairs its id with the devices assigned
 * to it (the drive-collision card opens the collision screen under that profile id).
 */
object ProfileSelector {

    /** Fails the stream (NoSuchElementException) when no profile has the Home type. */
    @JvmField
    val HOME_PROFILE_FINDER: BiFunction<List<Profile>, List<Device>, Pair<Long, List<Device>>> =
        BiFunction { profiles, devices ->
            val home = profiles.first { profile -> profile.type?.isHome == true }
            Pair(home.id, devices.filter { device -> device.profile == home.id })
        }
}
