package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import fr.e_2
import vu.a_2

class ConnectHotspotLogErrorConsumer(private val activity: HomeBaseConnectHotspotActivity) : e_2<Any> {

    override fun accept(o: Any) {
        // Input must be a Throwable. After logging, the delayed SSID check still runs.
        a_2.a.e(o as Throwable)
        activity.checkDelayedSsid()
    }
}
