/*
 * For a given profile, finds or creates the router device record for the home base udid, then
 * hands that device to DeviceSetupMapper, which builds the provision bundle. A new device is saved
 * only when the lookup gives nothing. It is a default Router named deviceName, linked to the
 * profile's id.
 */
package app.homebase

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.homebase.data.model.Version
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CreateHomeBaseDeviceMapper(private val viewModel: HomeBaseViewModel,
                                 private val udid: String,
                                 private val deviceName: String,
                                 private val host: String,
                                 private val firmwareVersion: Version,
                                 private val ssid: String?) : Function<Profile, Single<ProvisionBundle>> {

    override fun apply(o: Profile): Single<ProvisionBundle> {
        val profile = o
        return with(viewModel) {
            // onErrorComplete with no predicate turns any lookup error into empty, so a failed
            // fetch also leads to saveDevice. onErrorResumeNext then catches failures from saving
            // or setup and passes them to CreateProfileErrorMapper.
            deviceService.fetchDeviceById(udid).toMaybe().onErrorComplete().switchIfEmpty(
                deviceService.saveDevice(Device().apply {
                    this.profile = profile.id
                    // The labelled this is needed because inside apply on Device, a plain udid
                    // would be the new Device's own property.
                    this.udid = this@CreateHomeBaseDeviceMapper.udid
                    name = deviceName
                    type = DeviceType.Router
                    isDefault = true
                })).flatMap(DeviceSetupMapper(viewModel, udid, host, firmwareVersion,
                ssid, profile)).onErrorResumeNext(CreateProfileErrorMapper(viewModel, profile))
        }
    }

}
