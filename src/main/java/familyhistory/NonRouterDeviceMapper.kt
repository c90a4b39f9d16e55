/*
 * Returns a new list of the given devices without those of Router type, keeping their order, and
 * also implements x0_2 through zza. The companion holds two separate instances, only one of them
 * exposed to Java as a static field.
 */
package familyhistory

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import io.reactivex.rxjava3.functions.Function
import app.net.host.oc_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

class NonRouterDeviceMapper : Function<List<Device>, List<Device>>, x0_2<Any> {


    override fun apply(devices: List<Device>): List<Device> {
        val list = arrayListOf<Device>()
        for (device in devices) {
            if (device.type != DeviceType.Router) {
                list.add(device)
            }
        }
        return list
    }

    override fun zza(): Any {
        z0_2.c
        return oc_2.b.zza().b()
    }

    companion object {
        @JvmField
        val instance = NonRouterDeviceMapper()
        val fallbackInstance = NonRouterDeviceMapper()
    }
}
