package app.homebase

import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Takes the udid from the home base status and fetches the firmware version from the same host. It
 * then passes both on to CreateHomeProfileMapper, with the names and SSID given at construction.
 */
class ProvisionHostMapper(
    private val viewModel: HomeBaseViewModel,
    private val host: String,
    private val profileName: String,
    private val deviceName: String,
    private val ssid: String?) : Function<String, Single<ProvisionBundle>> {

    override fun apply(o: String): Single<ProvisionBundle> {
        val udid = o
        return with(viewModel) {
            homeBaseService.fetchVersion(host).flatMap(CreateHomeProfileMapper(viewModel,
                udid, host, profileName, deviceName, ssid))
        }
    }
}
