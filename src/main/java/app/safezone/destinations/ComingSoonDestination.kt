/*
 * Takes no arguments; routed to ComingSoonActivity with no extras.
 */
package app.safezone.destinations

import navigation.NoArgsDestination

class ComingSoonDestination : NoArgsDestination()
