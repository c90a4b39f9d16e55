/*
 * Takes no arguments; routed to SafeZoneHelpActivity with no extras.
 */
package app.safezone.destinations

import navigation.NoArgsDestination

class SafeZoneHelpDestination : NoArgsDestination()
