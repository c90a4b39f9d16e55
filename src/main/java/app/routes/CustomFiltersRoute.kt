/*
 * Destination carrying a profile id and a home base flow flag, wrapped in a value-compared Args
 * data class.
 */
package app.routes

import navigation.Destination

class CustomFiltersRoute(profileId: Long, homeBaseFlow: Boolean) :
    Destination<CustomFiltersRoute.Args>(
        Args(
            profileId,
            homeBaseFlow
        )
    ) {

    data class Args(
        val profileId: Long,
        val homeBaseFlow: Boolean
    ) : Destination.Args()
}
