package app.homebase

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity
import fr.e_2
import vu.a_2

class DeviceListAssignErrorConsumer(
    val activity: HomeBaseDeviceListActivity
) : e_2<Any> {

    override fun accept(t: Any) {
        val error = t as Throwable
        a_2.a.o(error, "Failed to assign devices to home profile.")
        // The activity receives the mapped error type, not the Throwable itself.
        activity.queryWithParams(ErrorMapper.errorTypeOf(error))
    }
}
