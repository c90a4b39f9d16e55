/*
 * Describes a time-limit reward by a name and a duration, tagged TIMELIMIT.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import java.time.Duration

data class RewardTimeLimitItem(
    val duration: Duration,
    val name: String,
) : RewardItem {
    override val viewType: RewardViewType = RewardViewType.TIMELIMIT
}
