/*
 * Wraps a Geofence for the family members screen. The constructor passes only safeZone, so
 * editMode always takes its default of true.
 */
package app.safezone.destinations

import com.dallenia.safepath.family.core.data.model.Geofence
import navigation.Destination

class SafeZoneFamilyMembersDestination(safeZone: Geofence) :
    Destination<SafeZoneFamilyMembersDestination.Args>(
        args = SafeZoneFamilyMembersDestination.Args(safeZone)
    ) {

    data class Args(val safeZone: Geofence, val editMode: Boolean = true) :
        Destination.Args()
}
