package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function
import or.b0_2

class ProfileLoader<T, R>(
    private val repository: ProfileUpdater
) : Function<T, R> {
    /**
     * Input must be a Profile. Its fetched devices are counted, with the pair (profile id, 0)
     * given to u.
     */
    override fun apply(t: T): R =
        (t as Profile).let { profile ->
            b0_2(
                repository.deviceService.fetchDevices(profile.id)
                    .q(ProfileDeviceCounter(profile))
                    .u(Pair(profile.id, 0))
            )
        } as R
}
