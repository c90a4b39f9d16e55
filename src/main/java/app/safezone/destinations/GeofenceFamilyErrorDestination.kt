/*
 * Takes no arguments; shown as a ProfilesFragment, which the router imports under an alias.
 */
package app.safezone.destinations

import navigation.NoArgsDestination

class GeofenceFamilyErrorDestination : NoArgsDestination()
