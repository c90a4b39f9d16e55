/*
 * Maps a router Device to a Completable. It fetches the home base setting for the stored client
 * name and port, then continues with RouterHomeBaseQuery, which holds the device's RouterData.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.RouterData
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class RouterInfoLoader(private val viewModel: AccountServices) : Function<Device, CompletableSource> {
    override fun apply(device: Device): CompletableSource {
        val routerData = device.data as RouterData
        return viewModel.homeBaseService.fetchSetting(viewModel.dataStore.clientName, viewModel.dataStore.port)
            .flatMapCompletable(RouterHomeBaseQuery(viewModel, routerData))
    }
}
