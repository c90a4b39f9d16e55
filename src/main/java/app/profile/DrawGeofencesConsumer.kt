/*
 * Rx consumer that logs each emitted geofence list and has the activity's map manager draw it
 * against the profile marker, passing along a listener that may be null.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import app.map.AnnotationManager.Callback2 as MarkerListener

class DrawGeofencesConsumer(
    val activity: ProfileDetailsActivity,
    val callback: MarkerListener?
) : io.reactivex.rxjava3.functions.Consumer<List<*>> {
    override fun accept(geofences: List<*>) {
        timber.log.Timber.d("drawGeofences")
        this.activity.profileDetailsMapManager.drawGeofences(this.activity.profileMarker, geofences, this.callback)
    }
}
