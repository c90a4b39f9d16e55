/*
 * Shows a time-limit card: a header with an icon, a title and a see-all link, and either a short
 * list of the child's time limits or a degraded description. The constructor sets the layout
 * manager, shares the optional listener with the adapter and attaches the adapter. bind then picks
 * the on or off state and submits at most three or four limits to the adapter. A null listener
 * turns every card click into a no-op.
 */
package app.dashboard4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard3.ChildTimeLimitAdapter
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.ui.binding2.DashboardItemBinding
import app.ui.binding2.RecyclerListBinding
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.TimeLimitDashboardItem
import androidx.core.view.ViewCompat

class TimeLimitDashboardViewHolder(
    private val binding: RecyclerListBinding,
    private val childTimeLimitAdapter: ChildTimeLimitAdapter,
    @JvmField val listener: TimeLimitDashboardListener?
) : DashboardItemViewHolder(binding.root) {
    private val dashboardBinding = DashboardItemBinding.bind(this.binding.root)
    interface TimeLimitDashboardListener {
        fun onMoreTimeLimitsActionInvoked()
        fun onTimeLimitDashboardActionInvoked()
    }

    init {
        val title = dashboardBinding.viewF as TextView
        ViewCompat.setAccessibilityHeading(title, true)
        val more = dashboardBinding.viewD as TextView
        more.setText(StringIds.see_all)
        more.setOnClickListener { listener?.onMoreTimeLimitsActionInvoked() }

        this.binding.root.setOnClickListener { listener?.onTimeLimitDashboardActionInvoked() }

        // The layout manager and the adapter are attached only once, here; bind only submits new
        // lists.
        this.binding.list.layoutManager = LinearLayoutManager(this.binding.list.context)
        // A null listener leaves whatever listener the adapter already holds.
        if (listener != null) {
            childTimeLimitAdapter.listener = listener
        }
        this.binding.list.setAdapter(childTimeLimitAdapter)
    }

    override fun bind(dashboardItem: ChildDashboardItem) {
        dashboardItem as TimeLimitDashboardItem
        (dashboardBinding.viewC as ImageView).setImageResource(DrawableRes.ic_detail_time_limits)
        (dashboardBinding.viewF as TextView).setText(StringIds.time_limit_dashboard_degraded_title)

        // Empty limits or an Unmanaged profile show the degraded text and hide both the list and
        // the see-all link.
        if (dashboardItem.childTimeLimits.isEmpty() == false &&
            dashboardItem.profileType != ProfileType.Unmanaged
        ) {
            (dashboardBinding.viewE as ImageView).setImageResource(DrawableRes.ic_time_limits_dashboard_on)
            val hasAllBlocked = dashboardItem.childTimeLimits.any { it.blockable == "all" }
            // If any limit has blockable "all", one extra row is shown. With 5 limits and such a
            // row, 4 are listed and see-all appears. With 3 limits and no such row, 3 are listed
            // and see-all stays hidden.
            val itemsToShow = if (hasAllBlocked) 4 else 3
            val more = dashboardBinding.viewD as TextView
            more.setVisibility(if (dashboardItem.childTimeLimits.size > itemsToShow) View.VISIBLE else View.GONE)
            binding.list.setVisibility(View.VISIBLE)
            binding.title.setVisibility(View.GONE)
            childTimeLimitAdapter.submitList(dashboardItem.childTimeLimits.take(itemsToShow))

        } else {
            (dashboardBinding.viewE as ImageView).setImageResource(DrawableRes.ic_time_limits_dashboard_off)
            val more = dashboardBinding.viewD as TextView
            more.setVisibility(View.GONE)
            binding.list.setVisibility(View.GONE)
            binding.title.setVisibility(View.VISIBLE)
            binding.title.setText(StringIds.time_limit_dashboard_degraded_description)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
