/*
 * Ignores the emitted value and opens the home base find step on the activity, passing false.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Consumer

class ConnectHotspotHideProgressConsumer(private val activity: HomeBaseConnectHotspotActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        activity.openHomeBaseFind(false)
    }
}
