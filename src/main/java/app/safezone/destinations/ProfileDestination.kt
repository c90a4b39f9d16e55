/*
 * Takes no arguments; the router shows a new ProfileFragment for it.
 */
package app.safezone.destinations

import navigation.NoArgsDestination

class ProfileDestination : NoArgsDestination()
