package app.safezone.destinations

import jo.NoArgsDestination

/**
 * Takes no arguments; routed to SafeZonesActivity with no extras.
 */
class SafeZonesDestination : NoArgsDestination()
