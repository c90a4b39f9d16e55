package account.settings

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.RouterData
import io.reactivex.rxjava3.functions.Function

class RouterInfoLoader(private val viewModel: AccountServices) : Function<Device, Any> {
    override fun apply(device: Device): Any {
        // The cast assumes the device carries RouterData; any other payload throws
        // ClassCastException here.
        val routerData = device.data as RouterData
        return viewModel.homeBaseService.getRouterInfo(viewModel.dataStore.getAccountId(), viewModel.dataStore.getAuthToken())
            .m(RouterHomeBaseQuery(viewModel, routerData))
    }
}
