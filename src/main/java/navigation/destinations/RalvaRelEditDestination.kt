/*
 * Navigation target holding a profile id and a usage type, which the handler forwards as intent
 * extras.
 */
package navigation.destinations

import navigation.Destination
import com.dallenia.safepath.family.core.data.model.UsageType

class RalvaRelEditDestination(profileId: Long, usageType: UsageType) :
    Destination<RalvaRelEditDestination.Args>(
        RalvaRelEditDestination.Args(
            profileId,
            usageType
        )
    ) {
    data class Args(val profileId: Long, val usageType: UsageType) : Destination.Args()
}
