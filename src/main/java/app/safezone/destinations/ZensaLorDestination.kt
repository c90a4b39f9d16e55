package app.safezone.destinations

import navigation.NoArgsDestination

/**
 * Takes no arguments; routed to ZensaLorActivity with no extras.
 */
class ZensaLorDestination : NoArgsDestination()
