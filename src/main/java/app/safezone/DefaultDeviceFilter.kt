/*
 * Rx map step that keeps only the default devices from a list and returns them in a new list in
 * their original order. The class holds no state, so the two companion instances behave the same
 * and can be used interchangeably.
 */
package app.safezone

import com.dallenia.safepath.family.core.data.model.Device
import java.util.stream.Collectors

class DefaultDeviceFilter : io.reactivex.rxjava3.functions.Function<List<Device>, List<Device>>, app.analytics.tasks.x0_2<Any?> {

    override fun apply(t: List<Device>): List<Device> = t.stream()
            .filter(Device::isDefault)
            .collect(Collectors.toList())

    override fun zza(): Any? {
        app.analytics.tasks.z0_2.c
        return app.net.host.v9_2.b.zza().zza()
    }

    companion object {
        @JvmField
        val DEFAULT_DEVICE_FILTER = DefaultDeviceFilter()
        @JvmField
        val DEFAULT_DEVICE_FILTER_ALT = DefaultDeviceFilter()
    }
}
