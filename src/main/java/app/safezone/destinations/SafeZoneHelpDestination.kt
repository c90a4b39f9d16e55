package app.safezone.destinations

import jo.NoArgsDestination

/**
 * Takes no arguments; routed to SafeZoneHelpActivity with no extras.
 */
class SafeZoneHelpDestination : NoArgsDestination()
