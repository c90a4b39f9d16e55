package app.safezone.destinations

import jo.NoArgsDestination

/**
 * Takes no arguments; routed to a new ProfileFragment rather than an activity.
 */
class ProfileDestination : NoArgsDestination()
