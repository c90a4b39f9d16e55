package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Consumer as e_2
import timber.log.Timber

class ConnectHotspotErrorConsumer(
    val activity: HomeBaseConnectHotspotActivity
) : e_2<Any> {

    /**
     * After the cast, control passes to checkDelayedSsid; no error is rethrown.
     */
    override fun accept(t: Any) {
        Timber.e(t as Throwable)
        activity.checkDelayedSsid()
    }

}
