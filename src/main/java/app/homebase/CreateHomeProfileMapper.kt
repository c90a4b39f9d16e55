package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.homebase.data.model.Version
import io.reactivex.rxjava3.functions.Function as k_2
import java.util.Date

class CreateHomeProfileMapper(
    private val viewModel: HomeBaseViewModel,
    private val udid: String,
    private val host: String,
    private val profileName: String,
    private val deviceName: String,
    private val ssid: String) : k_2<Any, Any> {

    override fun apply(o: Any): Any {
        // Input is the firmware version from the previous step. It is passed on unchanged to
        // device creation.
        val firmwareVersion = o as Version
        return with(viewModel) {
            // The Home-profile lookup is combined with saving a new visible Home profile, and the
            // result goes on to device creation.
            mr.x_2(viewModel.profileService.profileList.n(HomeProfileFinder2.instance),
                profileService
                    .saveProfile(Profile().apply {
                        name = profileName
                        type = ProfileType.Home
                        visible = true
                        // The creation time is the moment of this call.
                        createdAt = Date()
                    })
                    .flatMap(ProfileDeviceAssignmentMapper(viewModel)))
                .l(CreateHomeBaseDeviceMapper(viewModel, udid, deviceName, host,
                    firmwareVersion, ssid))
        }
    }

}
