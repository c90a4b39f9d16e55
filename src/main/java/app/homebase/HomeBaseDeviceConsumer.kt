package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseOfflineActivity
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Consumer as e_2
import timber.log.Timber

class HomeBaseDeviceConsumer(private val activity: HomeBaseOfflineActivity) : e_2<Any> {

    override fun accept(o: Any) {
        (o as Device).let {
            Timber.i("retrieved home base device: $it")
            activity.device = it
        }
    }
}
