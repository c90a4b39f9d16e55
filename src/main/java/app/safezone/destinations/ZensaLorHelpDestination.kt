package app.safezone.destinations

import jo.NoArgsDestination

/**
 * Takes no arguments; routed to ZensaLorHelpActivity with no extras.
 */
class ZensaLorHelpDestination : NoArgsDestination()
