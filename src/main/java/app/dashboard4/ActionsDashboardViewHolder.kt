/*
 * Binds a dashboard action row whose two buttons forward their clicks to the listener: one asks
 * for a refresh and the other asks to stop tracking.
 */
package app.dashboard4

import android.widget.Button
import app.ui.binding2.FilterCategoryStateBinding
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem

class ActionsDashboardViewHolder(
    private val binding: FilterCategoryStateBinding,
    @JvmField val listener: ActionsDashboardListener
) : DashboardItemViewHolder(binding.root) {
    interface ActionsDashboardListener {
        fun onRefreshActionInvoked()
        fun onStopTrackingActionInvoked()
    }
    /**
     * Only attaches click handlers and never reads the item, so rebinding simply replaces the same
     * two handlers.
     */
    override fun bind(dashboardItem: ChildDashboardItem) {
        (binding.filterDescriptionTextView as Button).setOnClickListener { listener.onRefreshActionInvoked() }
        (binding.dialogFrame as Button).setOnClickListener { listener.onStopTrackingActionInvoked() }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
