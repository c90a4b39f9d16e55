/*
 * From a device list, emits the first device that is both a Router and CONFIRMED. If none
 * qualifies, including when the list is empty, it completes empty. HomeBaseStatusLoader uses it to
 * find the router before rebooting it.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.DeviceType

class RouterDeviceFinder : io.reactivex.rxjava3.functions.Function<List<Device>, io.reactivex.rxjava3.core.MaybeSource<Device>>, xb.x0_2<Any> {
    override fun apply(t: List<Device>): io.reactivex.rxjava3.core.MaybeSource<Device> {
        val routerDevice = t.firstOrNull { it.type == DeviceType.Router && it.status == DeviceStatus.CONFIRMED }
        // With no match, returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE instead of a wrapped device.
        return routerDevice?.let { io.reactivex.rxjava3.core.Maybe.just(it) } ?: io.reactivex.rxjava3.core.Maybe.empty()
    }

    override fun zza(): Any {
        // Reads the static field, which initializes its class first
        val holder: xb.y0_2 = xb.z0_2.c
        return pb.ab_2.b.zza().c()
    }

    companion object {
        /**
         * ROUTER_FINDER and CONFIRMED_ROUTER are separate instances that apply the same filter.
         */
        val ROUTER_FINDER = RouterDeviceFinder()

        val CONFIRMED_ROUTER = RouterDeviceFinder()
    }
}
