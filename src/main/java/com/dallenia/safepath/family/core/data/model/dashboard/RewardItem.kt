/*
 * Sealed root for reward entries, each of which carries a view type.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

sealed interface RewardItem {
    val viewType: RewardViewType

    override fun equals(other: Any?): Boolean
}
