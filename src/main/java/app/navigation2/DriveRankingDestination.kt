/*
 * Destination without arguments; DestinationRouter opens DriveRankingActivity for it with no
 * extras.
 */
package app.navigation2

import navigation.NoArgsDestination

class DriveRankingDestination : NoArgsDestination()
