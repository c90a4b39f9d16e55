package app.timelimits.adapter

import app.resources4.ColorIds
import app.resources4.StringIds
import app.ui.binding2.UsageItemBinding
import com.dallenia.safepath.family.core.data.model.Profile
import app.datetime.DateTimeFormatter2
import filters.FilterItemLongClickListener

internal class OffTimeViewHolder(
    val binding3: UsageItemBinding,
    callback: RewardViewHolder.Listener
) : RewardViewHolder(binding3, callback) {

    companion object {
        const val TYPE3: Int = 0
    }

    init {
        // The tag lets the click listeners resolve this holder.
        binding3.usageHolder.tag = this
        binding3.usageHolder.setOnClickListener(ViewClickListener(callback, this, 0))
        binding3.usageHolder.setOnLongClickListener(FilterItemLongClickListener(callback, this, 2))
    }

    override fun bind(itemData: RewardsWrapper, profile: Profile?) {
        // The background is set in both branches because recycled holders keep the previous
        // colour.
        if (itemData.markForDelete) {
            binding3.rootLayout.setBackgroundColor(binding3.rootLayout.resources.getColor(ColorIds.D_30, null))
            setPickerVisible(false)
        } else {
            binding3.rootLayout.setBackgroundColor(binding3.rootLayout.resources.getColor(android.R.color.transparent, null))
        }
        binding3.totalUsageView.text = itemData.name
        // Start and end are formatted separately, and a null one is passed to the format string as
        // null.
        binding3.totalUsageLabelView.text = binding3.rootLayout.context.getString(
            StringIds.offtime_dashboard_start_end_time,
            itemData.start?.let { DateTimeFormatter2.formatTimeOfDay(binding3.rootLayout.context, it.hour, it.minute) },
            itemData.end?.let { DateTimeFormatter2.formatTimeOfDay(binding3.rootLayout.context, it.hour, it.minute) }
        )
    }

    /**
     * This row has no editable limit, so there is nothing to refresh.
     */
    override fun updateLimitText(itemData: RewardsWrapper) {
    }
}
