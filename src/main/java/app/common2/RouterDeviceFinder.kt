package app.common2

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import io.reactivex.rxjava3.functions.Function

internal object RouterDeviceFinder : Function<List<Device>, Device> {
    /**
     * Returns the first router and throws NoSuchElementException when the list has none.
     */
    override fun apply(devices: List<Device>) = devices.first { it -> it.type == DeviceType.Router }
}
