/*
 * For a device with a udid, fetches the router status and swaps an error for
 * ResultMapper.falseOnError's value. The result, fallback included, is then saved as
 * HOME_BASE_ONLINE, because doOnSuccess comes after onErrorReturn.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.service.ResultMapper

class HomeBaseStatusMapper(private val viewModel: HomeBaseViewModel) : io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.Single<Boolean>> {

    override fun apply(t: Device): io.reactivex.rxjava3.core.Single<Boolean> {
        val single = t.udid?.let { udid ->
            viewModel.routerService.getRouterStatus(udid)
                    .onErrorReturn(ResultMapper.falseOnError as io.reactivex.rxjava3.functions.Function<Throwable, Boolean>)
                    .doOnSuccess(HomeBaseOnlineConsumer(viewModel))
        }
        // Without a udid the result is false and the saved preference is left unchanged.
        return (single ?: io.reactivex.rxjava3.core.Single.just(false))
    }
}
