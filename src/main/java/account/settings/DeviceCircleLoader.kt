package account.settings

import com.dallenia.safepath.family.core.data.model.Device

class DeviceCircleLoader(private val owner: AccountServices) : io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.Maybe<Device>> {
    override fun apply(t: Device): io.reactivex.rxjava3.core.Maybe<Device> {
        val circleAccount = owner.parentalControlsService.circleAccount
        // Each device gets its own RouterHardwareSync, which may overwrite that device's router
        // data.
        val hardwareSync = circleAccount.flatMapMaybe(RouterHardwareSync(owner, t))
        // The error callback logs the failed lookup, then the device itself is emitted
        return hardwareSync.doOnError(CircleFetchFallback(t)).onErrorReturnItem(t)
    }
}
