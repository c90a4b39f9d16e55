package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.service.ResultMapper

class HomeBaseStatusMapper(private val viewModel: HomeBaseViewModel) : fr.k_2<Device, dr.u_2<Boolean>> {

    override fun apply(t: Device): dr.u_2<Boolean> {
        // A device without a udid gives false with no router query; otherwise each status is also
        // stored through HomeBaseOnlineConsumer.
        val single = t.udid?.let { udid ->
            viewModel.routerService.getRouterStatus(udid)
                    .w(ResultMapper.falseOnError)
                    .i(HomeBaseOnlineConsumer(viewModel))
        }
        return (single ?: dr.u_2.r(false))
    }
}
