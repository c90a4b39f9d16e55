/*
 * Routes a geofence permission result: true launches the safe-zones destination, and any other
 * value launches the coming-soon destination.
 */
package app.minovik

import app.safezone.destinations.ComingSoonDestination
import app.safezone.destinations.SafeZonesDestination
import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity
import io.reactivex.rxjava3.functions.Consumer

class GeofenceAllowedConsumer(private val activity: MinoVikActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        when (t) {
            true ->
                activity.launchCommand(SafeZonesDestination())
            else -> {
                activity.launchCommand(ComingSoonDestination())
            }
        }
    }
}
