/*
 * Shows a hotspot connection error on the activity, using the error type ErrorMapper derives from
 * the Throwable.
 */
package app.homebase

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Consumer

class ConnectHotspotFailureConsumer(private val activity: HomeBaseConnectHotspotActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        activity.showErrorType(ErrorMapper.errorTypeOf(o as Throwable))
    }
}
