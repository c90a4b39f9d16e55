/*
 * Given the firmware version, finds the existing Home profile or creates one, then builds the
 * device and the provision bundle through CreateHomeBaseDeviceMapper. A new profile gets
 * profileName, the Home type, visible set to true and the current time. It first goes through
 * ProfileDeviceAssignmentMapper.
 */
package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.homebase.data.model.Version
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class CreateHomeProfileMapper(
    private val viewModel: HomeBaseViewModel,
    private val udid: String,
    private val host: String,
    private val profileName: String,
    private val deviceName: String,
    private val ssid: String?) : Function<Version, Single<ProvisionBundle>> {

    override fun apply(o: Version): Single<ProvisionBundle> {
        val firmwareVersion = o
        return with(viewModel) {
            // HomeProfileFinder throws NoSuchElementException when no Home profile exists. Only
            // that error becomes empty and triggers saveProfile; any other error from profileList
            // fails the chain.
            viewModel.profileService.profileList.map(HomeProfileFinder.instance as Function<List<Profile>, Profile>).toMaybe()
                .onErrorComplete { it is NoSuchElementException }.switchIfEmpty(
                profileService
                    .saveProfile(Profile().apply {
                        name = profileName
                        type = ProfileType.Home
                        isVisible = true
                        createdAt = Date()
                    })
                    .flatMap(ProfileDeviceAssignmentMapper(viewModel)))
                .flatMap(CreateHomeBaseDeviceMapper(viewModel, udid, deviceName, host,
                    firmwareVersion, ssid))
        }
    }

}
