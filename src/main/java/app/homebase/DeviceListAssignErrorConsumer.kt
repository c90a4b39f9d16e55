/*
 * Error callback for assigning devices to the home profile: it logs a warning, maps the throwable
 * to an error type and passes that to the activity's queryWithParams.
 */
package app.homebase

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DeviceListAssignErrorConsumer(
    val activity: HomeBaseDeviceListActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        val error = t as Throwable
        Timber.w(error, "Failed to assign devices to home profile.")
        activity.queryWithParams(ErrorMapper.errorTypeOf(error))
    }
}
