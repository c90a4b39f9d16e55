/*
 * Logs a hotspot connection error through Timber, then has the activity run its delayed SSID
 * check.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ConnectHotspotLogErrorConsumer(private val activity: HomeBaseConnectHotspotActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        Timber.e(o as Throwable)
        activity.checkDelayedSsid()
    }
}
