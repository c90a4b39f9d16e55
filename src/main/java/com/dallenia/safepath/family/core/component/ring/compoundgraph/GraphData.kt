package com.dallenia.safepath.family.core.component.ring.compoundgraph

import com.dallenia.safepath.family.core.data.model.syvitix.UsageViewModel

/** What CompoundGraphView.setData shows: the day's usage, which graph, whether the info icon may show, and the day (0 = today). */
data class GraphData(
    val usageModel: UsageViewModel?,
    val graphType: CompoundGraphView.GraphType,
    val showInfoIcon: Boolean = false,
    val dayOffset: Int = 0
)
