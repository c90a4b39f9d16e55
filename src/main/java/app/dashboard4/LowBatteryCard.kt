/*
 * Shows a dashboard card holding a horizontally swiped list whose pages come from the supplied
 * LowBatteryAdapter. The constructor sets the list up once, with its layout manager, adapter, snap
 * helper and page indicator. bind then only shows or hides that list, based on the adapter's
 * current device list.
 */
package app.dashboard4

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.StatusToolbarBinding
import app.dashboard3.LowBatteryAdapter
import app.resources4.ColorIds
import app.ui.PageIndicatorDecoration
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem

class LowBatteryCard(
    private val binding: StatusToolbarBinding,
    private val adapter: LowBatteryAdapter
) : DashboardItemViewHolder(binding.rootView as RecyclerView) {

    init {
        with(binding.statusSwitch as RecyclerView) {
            layoutManager = LinearLayoutManager((binding.rootView as RecyclerView).context, RecyclerView.HORIZONTAL, false)
            adapter = this@LowBatteryCard.adapter
        }

        // The snap helper stops each fling on a single page, so the list moves one entry at a
        // time.
        PagerSnapHelper().apply {
            attachToRecyclerView(binding.statusSwitch as RecyclerView)
        }

        (binding.statusSwitch as RecyclerView).addItemDecoration(PageIndicatorDecoration(
            (binding.rootView as RecyclerView).context.getColor(ColorIds.C)
        ))
    }

    override fun bind(item: ChildDashboardItem) {
        // The bound item is not read; the list is hidden whenever the adapter holds no devices.
        val hasDevices = adapter.devices.isNotEmpty()
        (binding.statusSwitch as RecyclerView).isVisible = hasDevices
    }
}
