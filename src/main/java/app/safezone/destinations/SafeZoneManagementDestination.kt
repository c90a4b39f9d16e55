/*
 * Carries a nullable safe zone id, which the router passes on unchanged as the EXTRA_SAFEZONE_ID
 * extra.
 */
package app.safezone.destinations

import navigation.Destination

class SafeZoneManagementDestination(safeZoneId: String?) :
    Destination<SafeZoneManagementDestination.Args>(
        args = SafeZoneManagementDestination.Args(safeZoneId)
    ) {

    data class Args(val safeZoneId: String?) : Destination.Args()
}
