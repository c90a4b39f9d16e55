/*
 * Tests whether the location lies inside a geofence; a null location, or a geofence with no
 * location, fails before GeofenceUtils is called.
 */
package dashboard

import android.location.Location
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.geofence.GeofenceUtils

class GeofenceMatchPredicate(val location: Location?) : kotlin.jvm.functions.Function1<Geofence, Boolean> {

    override fun invoke(f: Geofence): Boolean {
        return location != null && f.getLocation() != null && GeofenceUtils.isInsideGeofence(location, f)
    }

}
