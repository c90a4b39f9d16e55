package app.safezone.destinations

import navigation.NoArgsDestination

/**
 * Takes no arguments; the router opens MinoVikActivity for it without extras.
 */
class MinoVikDestination : NoArgsDestination()
