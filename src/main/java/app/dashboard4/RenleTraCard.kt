/*
 * Renders the usage card: a header, then either a degraded description or the total usage time,
 * plus a vertical list driven by the supplied RenleTraAdapter. The constructor gives that adapter
 * this card's listener, and the list's rows are built as RenleTraItemHolder. A tap on the card
 * opens the applications screen with no arguments. A tap on a row opens it with that row's index
 * and label.
 */
package app.dashboard4

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard3.RenleTraAdapter
import app.device.DurationFormatter
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.ui.binding2.DashboardItemBinding
import app.ui.binding2.FilterCategoryStateBinding
import app.ui.binding2.UsageItemBinding
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.RenleTraDashboardItem
import androidx.core.view.ViewCompat

class RenleTraCard(
    private val binding: FilterCategoryStateBinding,
    private val requestManager: RequestManager,
    renleTraAdapter: RenleTraAdapter,
    val listener: OffTimeCard.OffTimeCallback
) : DashboardItemViewHolder(binding.contentLayout) {

    private val dashboardBinding: DashboardItemBinding = DashboardItemBinding.bind(binding.contentLayout)
    init {
        ViewCompat.setAccessibilityHeading(dashboardBinding.viewF as TextView, true)

        (binding.filterDescriptionTextView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(binding.contentLayout.context)
            // Setting the listener inside apply hands the adapter the same callback the card
            // itself uses.
            adapter = renleTraAdapter.apply {
                this.listener = this@RenleTraCard.listener
            }
        }
    }

    /**
     * Row holder for the list; its click handler is set once in init and carries the index and
     * label fixed at construction.
     */
    class RenleTraItemHolder(
        val binding: UsageItemBinding,
        val requestManager: RequestManager,
        val label: String,
        private val index: Int,
        val listener: OffTimeCard.OffTimeCallback
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        /** The icon refresh interval the adapter passed in the 4th slot (RenleTraAdapter.mode). */
        val iconSize: Int
            get() = index

        companion object {
            const val VIEW_TYPE = 0
        }

        init {
            binding.rootLayout.setOnClickListener {
                listener.onApplicationsScreen(index, label)
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The header icon and title are the same for every item; only the body differs between the two
     * states.
     */
    override fun bind(item: ChildDashboardItem) {
        val renleTraItem = item as RenleTraDashboardItem
        val totalDevicesUseTime = renleTraItem.totalUsageTime
        val profileType = renleTraItem.profileType

        requestManager.load(DrawableRes.ic_detail_usage)
            .into(dashboardBinding.viewE as ImageView)

        (dashboardBinding.viewF as TextView).setText(StringIds.usage_dashboard_degraded_title)
        // The click handler is set again on each bind and does not depend on the bound item.
        binding.contentLayout.setOnClickListener {
            listener.onApplicationsScreen()
        }

        // Either a zero total or an unmanaged profile alone is enough to show the degraded
        // description and hide the usage group.
        if (totalDevicesUseTime.isZero || profileType == ProfileType.Unmanaged) {
            (binding.filterValueTextView as Group).isVisible = false
            requestManager.load(DrawableRes.ic_usage_dashboard_off).into(dashboardBinding.viewC as ImageView)
            (binding.contentView as TextView).setText(StringIds.usage_dashboard_degraded_description)
            (binding.contentView as TextView).isVisible = true
        } else {
            (binding.contentView as TextView).isVisible = false
            requestManager.load(DrawableRes.ic_usage_dashboard_on).into(dashboardBinding.viewC as ImageView)
            (binding.filterValueTextView as Group).isVisible = true
            // The total is formatted from whole seconds, so any fraction of a second in the
            // duration is dropped.
            with(binding.dialogFrame as UsageItemBinding) {
                (itemImageView as CircularImageView).isVisible = false
                (totalUsageLabelView as TextView).setText(StringIds.usage_dashboard_total_label)
                (totalUsageView as TextView).text = DurationFormatter.formatCompactDuration(binding.contentLayout.context, totalDevicesUseTime.seconds)
            }
        }
    }
}
