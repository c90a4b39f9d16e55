/*
 * Takes a pair of profiles, sets the first profile's device list to a copy of the assigned
 * devices, and sends a patch built from the first profile against the second through fetchProfile.
 * The completable that finishes the step comes from DevicesLoader, which gets the setup ViewModel
 * and the original devices.
 */
package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import app.device.PatchUtils
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber
import java.util.ArrayList

class AssignDevicesMapper(
    private val devices: List<ProfileDevice>,
    private val setupViewModel: HomeBaseSetupViewModel,
    private val originalDevices: List<ProfileDevice>) : Function<Any, io.reactivex.rxjava3.core.CompletableSource> {

    override fun apply(o: Any): io.reactivex.rxjava3.core.CompletableSource {
        // Expects a Pair; any other value throws ClassCastException here.
        val profiles = o as Pair<Profile, Profile>
        val devices = ArrayList<ProfileDevice>()
        for (device in this.devices) {
            Timber.v("adding assigned device: $device")
            devices.add(device)
        }
        return setupViewModel.profileService
            .fetchProfile(profiles.first.id,
                PatchUtils.createPatch(profiles.first.apply {
                    // The first profile is changed in place before the patch is built.
                    data.devices = devices
                }, profiles.second, true))
            .flatMapCompletable(DevicesLoader(setupViewModel, originalDevices))
    }
}
