/*
 * One tag per RewardItem subtype, each set as a fixed viewType.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

enum class RewardViewType {
    TIMELIMIT,
    OFFTIME,
    BEDTIME,
}
