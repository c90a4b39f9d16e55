package account.settings

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.RouterData
import fr.k_2

class RouterInfoLoader(private val viewModel: AccountServices) : k_2<Device, Any> {
    override fun apply(device: Device): Any {
        // The cast assumes the device carries RouterData; any other payload throws
        // ClassCastException here.
        val routerData = device.data as RouterData
        return viewModel.homeBaseService.getRouterInfo(viewModel.dataStore.getAccountId(), viewModel.dataStore.getAuthToken())
            .m(RouterHomeBaseQuery(viewModel, routerData))
    }
}
