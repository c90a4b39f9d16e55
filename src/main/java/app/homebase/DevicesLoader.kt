package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

/**
 * Runs after the profile patch that set the profile's devices to the checked ones: the devices that
 * were left unchecked are no longer on the profile. Completes once the patched profile is back.
 */
class DevicesLoader(
    private val setupViewModel: HomeBaseSetupViewModel,
    private val originalDevices: List<ProfileDevice>
) : Function<Profile, CompletableSource> {

    override fun apply(profile: Profile): CompletableSource {
        for (device in originalDevices) {
            Timber.v("removed unassigned device: $device from profile ${profile.id}")
        }
        return Completable.complete()
    }
}
