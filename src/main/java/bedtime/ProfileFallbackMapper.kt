/*
 * Recovers from an error in a Single of Profile. Only a NoSuchElementException is recovered, and
 * only when the store's profile service has a cached profile for the ID. Every other case re-emits
 * the original error.
 */
package bedtime

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleSource
import java.util.NoSuchElementException

class ProfileFallbackMapper (
    private val repository: BedTimeOffTimeStore,
    private val profileId: Long
) : Function<Throwable, @JvmSuppressWildcards SingleSource<Profile>> {
    override fun apply(t: Throwable): @JvmSuppressWildcards SingleSource<Profile> {
        if (t is NoSuchElementException) {
            // Fall back to the cached profile
            val cachedProfile = repository.profileService.getProfileByIdSync(profileId)
            // A missing cached profile is treated like any other error.
            if (cachedProfile != null) {
                return io.reactivex.rxjava3.core.Single.just(cachedProfile)
            }
        }
        return io.reactivex.rxjava3.core.Single.error(t)
    }
}
