/*
 * Rx BiFunction that pairs the geofence list with the profile list. It builds one
 * GeofenceWithProfiles per geofence, holding the profiles that pass the blocking TaskCallable
 * check for that geofence. Checks run synchronously, one per geofence and profile pair, so apply
 * blocks its calling thread for all of them. The output is sorted by GeofenceWithProfiles' natural
 * order.
 */
package app.safezone

import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.GeofenceWithProfiles
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import family.device.TaskCallable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

class SafeZoneProfileMapper<T1, T2, R> constructor(private val helper: SafeZonesFamilyMembersViewModel) : BiFunction<List<Geofence>, List<ProfileWithDevices>, List<GeofenceWithProfiles>> {

    override fun apply(geofences: List<Geofence>, t2: List<ProfileWithDevices>): List<GeofenceWithProfiles> {
        val result: MutableList<GeofenceWithProfiles> = mutableListOf()
        for (geofence in geofences) {
            val profilesWithDevices = t2.filter {
                // Profiles with no default device are dropped before any check runs.
                val defaultDevice = it.defaultDevice
                // Blocking check whether the profile's default device is inside the safe zone
                defaultDevice != null && SingleFromCallable(TaskCallable(helper.resourceProvider, defaultDevice, geofence, 3)).blockingGet() as Boolean
            }
            // Several matching entries can share one profile id, so duplicates collapse to the
            // first one before the shared comparator orders them.
            val profiles = profilesWithDevices.map { it.profile }.distinctBy { it.id }.sortedWith(SafeZonesFamilyMembersViewModel.PROFILE_COMPARATOR)
            val geofenceWithProfiles = GeofenceWithProfiles(geofence, profiles, helper.mapProvider.defaultStyle)
            result += geofenceWithProfiles
        }

        result.sort()

        return result
    }
}
