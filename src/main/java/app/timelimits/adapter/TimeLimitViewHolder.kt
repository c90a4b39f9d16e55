/*
 * Binds a bedtime-style row: a title and a time of day, with a chevron and a picker that the base
 * holder expands and shows. It prefers the picked time over the item's start. The init block tags
 * its views with this holder and routes clicks and long clicks to the shared callback. Overriding
 * chevronView and timePicker makes the base animateChevron and setPickerVisible work on this row.
 */
package app.timelimits.adapter

import android.view.View
import android.widget.NumberPicker
import app.click.ActionClickListener
import app.resources4.ColorIds
import app.resources4.StringIds
import app.ui.binding2.TimeLimitsBinding
import com.dallenia.safepath.family.core.data.model.Profile
import app.datetime.DateTimeFormatter2
import java.time.LocalTime
import filters.FilterItemLongClickListener

internal class TimeLimitViewHolder(
    val binding: CellTimelimitsItemBinding,
    callback: RewardViewHolder.Listener
) : RewardViewHolder(binding, callback) {

    companion object {
        const val TYPE2: Int = 0
    }

    init {
        // Tagging each view with the holder lets listeners that only get a view find the row.
        binding.timelimitsTimepicker.tag = this
        binding.timelimitsChevron.tag = this
        binding.timelimitsLimitValue.tag = this
        binding.containerView.tag = this

        // This layout's icon is always hidden and its top divider always shown, whatever the item.
        binding.timelimitsItemIcon.visibility = View.GONE
        binding.topDivider.visibility = View.VISIBLE

        // Clicks send 29 and long clicks send 1, with this holder, to the same callback.
        binding.containerView.setOnClickListener(ActionClickListener(callback, this, 29))
        binding.containerView.setOnLongClickListener(FilterItemLongClickListener(callback, this, 1))
    }

    override fun bind(itemData: RewardsWrapper, profile: Profile?) {
        if (itemData.markForDelete) {
            binding.constraintRoot.setBackgroundColor(binding.constraintRoot.resources.getColor(ColorIds.D_30, null))
            // Unlike rows without a picker, this one really hides its picker when the row is
            // marked for deletion.
            setPickerVisible(false)
        } else {
            binding.constraintRoot.setBackgroundColor(binding.constraintRoot.resources.getColor(android.R.color.transparent, null))
        }
        // A wrapper with no title shows the bedtime-tonight label.
        binding.itemNameText.text = itemData.title ?: binding.constraintRoot.context.getString(StringIds.profile_reward_bedtime_tonight)
        // If both values are null the text becomes null, which a TextView shows as empty.
        binding.timelimitsLimitValue.text = (itemData.currentlySelectedValue ?: itemData.start)?.let { formatTime(it) }
    }

    /**
     * Reads only currentlySelectedValue, with no fallback to start, so clearing the pick empties
     * the text.
     */
    override fun updateLimitText(itemData: RewardsWrapper) {
        binding.timelimitsLimitValue.text = itemData.currentlySelectedValue?.let { formatTime(it) }
    }

    fun formatTime(time: LocalTime): String =
        DateTimeFormatter2.formatTimeOfDay(binding.constraintRoot.context, time.hour, time.minute)

    /**
     * Non-null overrides replace the base's null getters, which lets the base helpers act on these
     * views.
     */
    override val chevronView: View
        get() = binding.timelimitsChevron

    override val timePicker: NumberPicker
        get() = binding.timelimitsTimepicker
}
