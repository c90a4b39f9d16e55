/*
 * Describes an off-time reward by its name alone, tagged OFFTIME.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

data class RewardOffTimeItem(
    val name: String,
) : RewardItem {
    override val viewType: RewardViewType = RewardViewType.OFFTIME
}
