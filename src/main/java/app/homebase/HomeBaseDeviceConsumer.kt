package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseOfflineActivity
import com.dallenia.safepath.family.core.data.model.Device
import fr.e_2
import vu.a_2

class HomeBaseDeviceConsumer(private val activity: HomeBaseOfflineActivity) : e_2<Any> {

    override fun accept(o: Any) {
        (o as Device).let {
            a_2.a.i("retrieved home base device: $it")
            activity.device = it
        }
    }
}
