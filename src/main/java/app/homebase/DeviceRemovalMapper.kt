package app.homebase

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A failed token step removes the router device record made for it, then passes the failure on.
 */
class DeviceRemovalMapper(private val viewModel: HomeBaseViewModel, private val device: Device) :
    Function<Throwable, Single<ProvisionBundle>> {

    override fun apply(t: Throwable): Single<ProvisionBundle> =
        viewModel.deviceService.removeDeviceRecord(device).andThen(Single.error(t))
}
