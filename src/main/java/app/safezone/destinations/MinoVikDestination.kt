package app.safezone.destinations

import jo.NoArgsDestination

/**
 * Takes no arguments; the router opens MinoVikActivity for it without extras.
 */
class MinoVikDestination : NoArgsDestination()
