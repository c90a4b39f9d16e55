package account.settings

import com.dallenia.safepath.family.core.data.model.Device

class DeviceCircleLoader(private val owner: AccountServices) : io.reactivex.rxjava3.functions.Function<Device, Any> {
    override fun apply(t: Device): Any {
        val circleAccount = owner.parentalControlsService.circleAccount
        // Each device gets its own RouterHardwareSync, which may overwrite that device's router
        // data.
        val hardwareSync = pr.m_2(circleAccount, RouterHardwareSync(owner, t))
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_CONSUMER
        // Only the error callback does work: it logs the failed lookup
        return mr.v_2(hardwareSync, emptyConsumer, emptyConsumer, CircleFetchFallback(t), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
    }
}
