/*
 * Callback that receives a Disposable, as on subscription, and turns on the device list's loading
 * indicator.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class DeviceListAssignConsumer(
    val activity: HomeBaseDeviceListActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        // The cast only checks the type, and the Disposable is not kept.
        t as Disposable
        activity.setLoadingVisible(true, null)
    }
}
