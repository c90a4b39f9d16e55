/*
 * Once the router device exists, fetches the router token for the udid and lets TokenBundleMapper
 * build the provision bundle from it. If the token fetch or any later step fails,
 * DeviceRemovalMapper, given this device, decides what the Single emits.
 */
package app.homebase

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.homebase.data.model.Version
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DeviceSetupMapper(private val viewModel: HomeBaseViewModel,
                        private val udid: String,
                        private val host: String,
                        private val firmwareVersion: Version,
                        private val ssid: String?,
                        private val profile: Profile) : Function<Device, Single<ProvisionBundle>> {

    override fun apply(o: Device): Single<ProvisionBundle> {
        // Kept so the error path has the device it acts on.
        val device = o
        return with(viewModel) {
            routerService.getRouterToken(udid).flatMap(TokenBundleMapper(viewModel, host,
                udid, firmwareVersion, ssid, profile)).onErrorResumeNext(DeviceRemovalMapper(viewModel, device))
        }
    }
}
