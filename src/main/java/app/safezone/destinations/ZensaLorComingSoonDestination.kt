/*
 * Takes no arguments; opens the same ComingSoonActivity as ComingSoonDestination.
 */
package app.safezone.destinations

import navigation.NoArgsDestination

class ZensaLorComingSoonDestination : NoArgsDestination()
