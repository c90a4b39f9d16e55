package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import fr.e_2

class ConnectHotspotHideProgressConsumer(private val activity: HomeBaseConnectHotspotActivity) : e_2<Any> {

    override fun accept(o: Any) {
        // The emitted value is ignored; the find screen always reopens with false.
        HomeBaseConnectHotspotActivity.openHomeBaseFind(activity, false)
    }
}
