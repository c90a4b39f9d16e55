/*
 * Destination whose only argument is the profile id, held in Args.
 */
package app.routes

import navigation.Destination

class FiltersRoute(profileId: Long) : Destination<FiltersRoute.Args>(Args(profileId)) {

    data class Args(val profileId: Long) : Destination.Args()
}
