package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseOfflineActivity
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Takes the home base Device from a stream, logs it at info level and stores it as the offline
 * activity's device.
 */
class HomeBaseDeviceConsumer(private val activity: HomeBaseOfflineActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        (o as Device).let {
            Timber.i("retrieved home base device: $it")
            activity.device = it
        }
    }
}
