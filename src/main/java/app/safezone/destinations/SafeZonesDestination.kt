/*
 * Takes no arguments; routed to SafeZonesActivity with no extras.
 */
package app.safezone.destinations

import navigation.NoArgsDestination

class SafeZonesDestination : NoArgsDestination()
