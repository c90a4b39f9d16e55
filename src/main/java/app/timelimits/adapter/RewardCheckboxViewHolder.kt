package app.timelimits.adapter

import app.resources4.StringIds
import app.ui.binding2.TimeLimitsBinding2
import app.ui.binding.CheckedChangeDispatcher
import com.dallenia.safepath.family.core.data.model.Profile
import app.datetime.DateTimeFormatter2

internal class RewardCheckboxViewHolder(
    val binding4: TimeLimitsBinding2,
    callback: RewardViewHolder.Listener
) : RewardViewHolder(binding4, callback) {

    companion object {
        const val TYPE4: Int = 0
    }

    /**
     * Binds the name and the start-to-end range. There is no deletion highlight here.
     */
    override fun bind(itemData: RewardsWrapper, profile: Profile?) {
        binding4.contentView.text = itemData.name
        binding4.listView.text = binding4.contentLayout.context.getString(
            StringIds.offtime_dashboard_start_end_time,
            itemData.start?.let { DateTimeFormatter2.formatTimeOfDay(binding4.contentLayout.context, it.hour, it.minute) },
            itemData.end?.let { DateTimeFormatter2.formatTimeOfDay(binding4.contentLayout.context, it.hour, it.minute) }
        )
        // A new dispatcher replaces the previous listener on every bind, so a recycled holder
        // never keeps an old one.
        binding4.tabsView.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 4))
    }

    override fun updateLimitText(itemData: RewardsWrapper) {
    }
}
