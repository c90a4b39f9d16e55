/*
 * Time-limits intro destination carrying only a profile id; the router supplies false, false and
 * null for the remaining intent arguments.
 */
package app.navigation.destinations

import navigation.Destination

class TimeLimitsIntroDestination(profileId: Long) : Destination<TimeLimitsIntroDestination.TimeLimitsIntroArgs>(TimeLimitsIntroArgs(profileId)) {
    data class TimeLimitsIntroArgs(
        val profileId: Long
    ) : Args() {
        override fun toString(): String = "Args(profileId=$profileId)"
    }
}
