/*
 * Fetches a profile by id from ProfileService in two forms. loadProfile passes the service's
 * Single through RxHelpers.e together with the scheduler provider, while getProfile returns that
 * Single unchanged.
 */
package app.tamper

import androidx.compose.ui.platform.RxHelpers
import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single

class ProfileLoaderViewModel(
    private val profileService: ProfileService,
    val deviceService: DeviceService,
    val schedulerProvider: SchedulerProvider,
    val ownUdid: String
) : ViewModel() {

    fun loadProfile(profileId: Long): Single<Profile> {
        val source = profileService.getProfileById(profileId)
        // Only this path involves schedulerProvider, so the two methods can differ in where their
        // work runs.
        return RxHelpers.e(source,schedulerProvider)
    }

    /** The profile as stored, without the scheduler provider (callers zip it and apply it). */
    fun getProfile(profileId: Long): Single<Profile> = profileService.getProfileById(profileId)
}
