/*
 * Logs a failed geofence permission check and takes no other action.
 */
package app.minovik

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object GeofenceErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
