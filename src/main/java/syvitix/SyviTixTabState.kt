/*
 * Holds which usage tab is selected, defaulting to calls; each tab pairs a title string resource
 * with the graph type it shows.
 */
package syvitix

import app.resources4.StringIds
import com.dallenia.safepath.family.core.component.syvitix.compoundgraph.CompoundGraphView

class SyviTixTabState {

    var selectedTab = UsageTab.CALLS

    enum class UsageTab(val titleRes: Int, val graphType: CompoundGraphView.GraphType) {
        CALLS(StringIds.tab_title_calls, CompoundGraphView.GraphType.CALLS),
        TEXT(StringIds.tab_title_text, CompoundGraphView.GraphType.TEXTS)
    }
}
