/*
 * Ignores the emitted value and shows the activity's loading indicator, with null as the second
 * argument.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Consumer

class ConnectHotspotShowLoadingConsumer(private val activity: HomeBaseConnectHotspotActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        activity.setLoadingVisible(true, null)
    }
}
