/*
 * Filters a device list through ContactDeviceFilter built from the search text and emits the
 * matching devices as one list in their original order. An empty input yields an empty list.
 */
package app.invite

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.repository.ContactDeviceFilter

class DeviceListMapper(
    private val searchText: String?
) : io.reactivex.rxjava3.functions.Function<List<Device>, io.reactivex.rxjava3.core.Single<List<Device>>> {

    override fun apply(devices: List<Device>): io.reactivex.rxjava3.core.Single<List<Device>> {
        val filtered = io.reactivex.rxjava3.core.Flowable.fromIterable(devices).filter(ContactDeviceFilter(searchText))
        return filtered.toList()
    }
}
