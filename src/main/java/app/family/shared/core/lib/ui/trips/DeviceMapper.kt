package app.family.shared.core.lib.ui.trips

import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets a device through only when its profile has drive enabled; a device without a stored
 * profile, or a profile without data, has no trips to show.
 */
class DeviceMapper(val viewModel: TripsViewModel) : Predicate<Device> {
    override fun test(device: Device): Boolean {
        val profileId = device.profile ?: return false
        return viewModel.profileService.getProfileByIdSync(profileId)?.data?.isDriveEnabled ?: false
    }
}
