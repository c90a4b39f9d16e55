/*
 * Sealed pair of model states, so a when over it is exhaustive: nothing, or activity rows with
 * graph data.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.dallenia.safepath.family.core.component.syvitix.compoundgraph.CompoundGraphView

sealed class SyviTixModel {

    object EmptyModel : SyviTixModel()

    /**
     * Rows and graph data have defaults, so only graphType and dayOffset must be given.
     */
    data class GraphAndActivityModel(
            val usageActivity: List<UsageActivityRow> = emptyList(),
            val graphData: PhoneActivityAggregatesEntity = PhoneActivityAggregatesEntity(),
            val graphType: CompoundGraphView.GraphType,
            val dayOffset: Int
    ) : SyviTixModel()
}
