/*
 * Rx error callback for the hotspot screen: it logs the throwable, then hands control back to the
 * activity's checkDelayedSsid.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ConnectHotspotErrorConsumer(
    val activity: HomeBaseConnectHotspotActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        Timber.e(t as Throwable)
        activity.checkDelayedSsid()
    }

}
