package app.homebase

import androidx.lifecycle.ViewModel
import app.common2.HomeBaseSettings
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.service.RouterService
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Holds the router service and home base settings, with no state of its own.
 */
class RouterHelperViewModel(
    val routerService: RouterService,
    val homeBaseHelper: HomeBaseSettings) : ViewModel() {

    /** The stored router and its online state, as the status screen reads them. */
    val homeBaseRepository: RouterRepository = RouterRepository()

    inner class RouterRepository {
        val routerStorage: RouterStorage = RouterStorage()

        /** Whether the router with this udid reports itself online. */
        fun isOnline(udid: String): Single<Boolean> = routerService.getRouterStatus(udid)
    }

    inner class RouterStorage {
        /** The account's routers, as they are stored with its devices. */
        fun getRouter(): Flowable<Device> = homeBaseHelper.deviceService.observeDevices()
            .concatMapIterable { devices -> devices.filter { it.type == DeviceType.Router } }
    }
}
