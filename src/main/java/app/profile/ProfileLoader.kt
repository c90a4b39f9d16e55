package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class ProfileLoader<T, R>(
    private val repository: ProfileUpdater
) : Function<T, R> {
    /**
     * Input must be a Profile. Its devices are counted, with the pair (profile id, 0)
     * given to onErrorReturnItem.
     */
    override fun apply(t: T): R =
        (t as Profile).let { profile ->
            (
                repository.deviceService.observeDevicesByProfile(profile.id).firstOrError()
                    .map(ProfileDeviceCounter<List<com.dallenia.safepath.family.core.data.model.Device>, Pair<Long?, Int>>(profile))
                    .onErrorReturnItem(Pair(profile.id, 0))
            )
        } as R
}
