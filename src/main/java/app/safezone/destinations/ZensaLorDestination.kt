package app.safezone.destinations

import jo.NoArgsDestination

/**
 * Takes no arguments; routed to ZensaLorActivity with no extras.
 */
class ZensaLorDestination : NoArgsDestination()
