package app.homebase

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.DeviceType
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a device list to true when at least one device is a Router with CONFIRMED status. Any other
 * list, including an empty one, gives false.
 */
class RouterOnlineCheckMapper : Function<Any, Any> {

    override fun apply(p1: Any): Any {
        return (p1 as List<Device>)
            .any { it.type == DeviceType.Router && it.status == DeviceStatus.CONFIRMED }
    }


    companion object {
        @JvmStatic
        val INSTANCE = RouterOnlineCheckMapper()
    }
}
