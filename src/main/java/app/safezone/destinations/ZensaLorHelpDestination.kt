package app.safezone.destinations

import navigation.NoArgsDestination

/**
 * Takes no arguments; routed to ZensaLorHelpActivity with no extras.
 */
class ZensaLorHelpDestination : NoArgsDestination()
