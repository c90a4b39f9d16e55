package account.settings

import com.dallenia.safepath.family.core.data.model.Device

class DeviceCircleLoader(private val owner: AccountServices) : io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.Maybe<Device>> {
    override fun apply(t: Device): io.reactivex.rxjava3.core.Maybe<Device> {
        val circleAccount = owner.parentalControlsService.circleAccount
        // Each device gets its own RouterHardwareSync, which may overwrite that device's router
        // data.
        val hardwareSync = circleAccount.flatMapMaybe(RouterHardwareSync(owner, t))
        // Only the error callback does work: it logs the failed lookup
        return hardwareSync.doOnError(CircleFetchFallback(t))
    }
}
