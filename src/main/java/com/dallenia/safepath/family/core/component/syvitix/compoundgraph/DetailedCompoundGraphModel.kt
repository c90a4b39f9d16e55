/*
 * Input for CompoundGraphView.setData: usage data, graph type, day offset (0 means today) and
 * whether the info icon may show.
 */
package com.dallenia.safepath.family.core.component.syvitix.compoundgraph

import com.dallenia.safepath.family.core.data.model.syvitix.UsageViewModel

data class DetailedCompoundGraphModel(
    val model: UsageViewModel,
    val type: CompoundGraphView.GraphType,
    val dayOffset: Int,
    val showInfoIcon: Boolean,
)
