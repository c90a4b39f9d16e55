package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import fr.e_2
import vu.a_2

class ConnectHotspotErrorConsumer(
    val activity: HomeBaseConnectHotspotActivity
) : e_2<Any> {

    /**
     * After the cast, control passes to checkDelayedSsid; no error is rethrown.
     */
    override fun accept(t: Any) {
        a_2.a.e(t as Throwable)
        activity.checkDelayedSsid()
    }

}
