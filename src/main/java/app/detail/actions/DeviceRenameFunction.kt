package app.detail.actions

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Renames a profile device (DeviceRenameActivity): such a device is named after its profile, so
 * the first profile of the pair (the copy to edit) gets [name] and is sent as a patch against the
 * second (the unchanged copy) through [services]' profile service. [device] is the renamed device.
 */
class DeviceRenameFunction<T>(
    private val name: String,
    private val services: DeviceServices,
    val device: Device
) : Function<Pair<Profile, Profile>, CompletableSource> {

    override fun apply(profiles: Pair<Profile, Profile>): CompletableSource {
        val (edited, original) = profiles
        edited.name = name
        return services.profileService
            .updateProfile(edited.id, PatchUtils.createPatch(edited, original, true))
            .ignoreElement()
    }
}
