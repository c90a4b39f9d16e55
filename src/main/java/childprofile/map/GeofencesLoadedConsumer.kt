/*
 * Receives loaded geofences and passes them to the map manager's drawGeofences together with the
 * optional callback.
 */
package childprofile.map

import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity
import app.map.AnnotationManager.Callback2
import io.reactivex.rxjava3.functions.Consumer

class GeofencesLoadedConsumer<T : Any?>(
    private val activity: ChildProfileMapActivity,
    private val callback: Callback2?
) : Consumer<T> {

    override fun accept(geofences: T) {
        // Unlike the device path, the list goes on as is, with no filtering by element type.
        activity.profileDetailsMapManager.drawGeofences(activity.disposables4, geofences as List<*>, callback)
    }
}
