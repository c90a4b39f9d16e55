/*
 * Exposes the services the home base setup screens use, and chains the setup into one Single that
 * yields a provision bundle. The chain first gets the host, then reads the home base status and
 * version. Next it finds or creates the Home profile and the router device, then gets the router
 * token; each step is a separate mapper passing its values on.
 */
package app.homebase

import androidx.lifecycle.ViewModel
import app.common2.HomeBaseSettings
import app.firmware.FirmwareUpgradeManager
import app.network.api.NetworkService
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.LegalDocumentService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.RouterService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class HomeBaseViewModel(
    val homeBaseService: NetworkService,
    val clientConfigurationService: AppSettings,
    val profileService: ProfileService,
    val deviceService: DeviceService,
    val routerService: RouterService,
    val legalDocumentService: LegalDocumentService,
    val upgradeFirmwareManager: FirmwareUpgradeManager,
    val homeBaseHelper: HomeBaseSettings) : ViewModel() {

    /**
     * The names and SSID are carried unchanged to the mappers that create the profile and the
     * device.
     */
    fun fetchProvisionBundle(profileName: String, deviceName: String, ssid: String?): Single<ProvisionBundle> {
        return with(homeBaseService.fetchSetting(homeBaseHelper.clientName,
            homeBaseHelper.port).retryWhen(RetryCountingFunction())) {
            // Inside with, this is the retried setting Single, and its emitted string is used as
            // the host. ProvisionHostMapper takes the string fetchStatus returns as the udid.
            this.flatMap(Function { host: String ->
                homeBaseService.fetchStatus(host).flatMap(ProvisionHostMapper(this@HomeBaseViewModel,
                    host, profileName, deviceName, ssid))
            })
        }
    }
}
