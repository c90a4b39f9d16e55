/*
 * Binds an app or website row that has a time limit. It tags each view with the holder and routes
 * container clicks and long clicks to the shared listener. It also tells accessibility services
 * whether the picker is expanded. When bound, it sets the deletion tint, name, limit text and an
 * optional platform icon loaded through Glide.
 */
package app.timelimits.adapter

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import app.resources4.ColorIds
import app.resources4.StringIds
import app.ui.binding2.TimeLimitsBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.formatTimeLimit
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import androidx.core.view.ViewCompat
import app.click.ClickDispatcher

open class TimeLimitViewHolder2(val binding: CellTimelimitsItemBinding, val requestManager: RequestManager, val profileId: String?, val iconSize: Int, callback: RewardViewHolder.Listener) : app.timelimits.adapter.RewardViewHolder(binding, callback) {
    init {
        // Each tagged view points back to this holder, so click handlers given only a view can
        // find it.
        binding.pickerView.setTag(this)
        binding.chevronView.setTag(this)
        binding.limitValueText.setTag(this)
        binding.containerView.setTag(this)
        binding.containerView.setOnClickListener(ClickDispatcher(callback, this, 28))
        binding.containerView.setOnLongClickListener(ViewLongClickListener(callback, this))

        // The expanded state announced for the row follows whether the picker is visible.
        ViewCompat.setAccessibilityDelegate(binding.containerView, ExpandCollapseAccessibilityDelegate(binding.containerView) {
            binding.pickerView.getVisibility() == View.VISIBLE
        })
    }

    final override fun bind(item: RewardsWrapper, profile: Profile?) {
        if (item.markForDelete) {
            // A row marked for deletion is tinted and has its picker closed. Other rows are reset
            // to transparent, so a recycled view does not keep the tint.
            binding.getConstraintRoot().setBackgroundColor(binding.getConstraintRoot().getResources().getColor(ColorIds.D_30, null))
            setPickerVisible(false)
        } else binding.getConstraintRoot().setBackgroundColor(binding.getConstraintRoot().getResources().getColor(android.R.color.transparent, null))

        binding.itemNameText.setText(item.title)
        updateLimitText(item)

        val category = item.category
        // Only website rows whose category is a platform get an icon loader.
        val iconLoader = if (item.isWebsite && category != null && ParentalControlCategoryUtils.isCategoryPlatform(category.id)) ParentalControlCategoryUtils.getIconRequestBuilder(requestManager, profileId, category.id.toString(), iconSize) else null
        binding.itemIconView.setVisibility(if (iconLoader == null) View.GONE else View.VISIBLE)
        if (iconLoader != null) {
            iconLoader.into(binding.itemIconView)
        } else {
            // The pending Glide request is cleared and the drawable removed, so a recycled view
            // shows no stale icon or late-arriving image.
            requestManager.clear(binding.itemIconView)
            binding.itemIconView.setImageDrawable(null)
        }
    }

    final override val chevronView: View
        get() = binding.chevronView
    final override val timePicker: NumberPicker
        get() = binding.pickerView

    override fun formatMinutes(context: Context, minutes: Int): String {
        return if (minutes == DEFAULT_LIMIT) context.getString(StringIds.timelimits_time_by_reward_only) else formatTimeLimit(context, minutes)
    }

    override fun updateLimitText(itemData: RewardsWrapper) {
        // The shown value is the set limit plus the reward time. For example, 30 + 15 shows as 45
        // minutes, and 0 + 0 shows the reward-only text.
        binding.limitValueText.setText(formatMinutes(binding.getConstraintRoot().getContext(), itemData.setTimeLimit + itemData.rewardTimeLimit))
    }

    companion object {
        const val DEFAULT_LIMIT: Int = 0
    }
}
