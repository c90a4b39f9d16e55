package app.timelimits.adapter

import android.view.View
import android.widget.NumberPicker
import app.common2.AvatarUtils
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.StringIds
import app.ui.binding2.ProfileTabsBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.formatTimeLimit
import com.dallenia.safepath.family.core.data.model.Profile
import app.click.ClickDispatcher
import androidx.core.view.ViewCompat

class UserLimitViewHolder(val binding: ProfileTabsBinding, val requestManager: RequestManager?, callback: RewardViewHolder.Listener) : app.timelimits.adapter.RewardViewHolder(binding, callback) {
    /**
     * Both views are tagged with this holder, and taps on circleStrokeView go to the listener with
     * id 29.
     */
    init {
        binding.tabLayout.setTag(this)
        binding.circleStrokeView.setTag(this)
        binding.circleStrokeView.setOnClickListener(ClickDispatcher(callback, this, 29))

        // Accessibility reports expanded while tabLayout, which serves as this row's picker, is
        // visible.
        ViewCompat.setAccessibilityDelegate(binding.circleStrokeView, ExpandCollapseAccessibilityDelegate(binding.circleStrokeView) {
            binding.tabLayout.getVisibility() == View.VISIBLE
        })
    }

    override fun bind(item: RewardsWrapper, profile: Profile?) {
        // Nothing is bound without a profile.
        if (profile == null) return

        var imageDownloadUrl: String? = profile.imageUrl
        // A null image URL counts as empty, which falls back to loadProfileInto with the profile
        // itself.
        if (imageDownloadUrl == null) imageDownloadUrl = ""

        if (imageDownloadUrl.length > 0) AvatarUtils.loadAvatarUrl(requestManager, binding.pagerView, imageDownloadUrl)
        else AvatarUtils.loadProfileInto(binding.getRootLayout().getContext(), requestManager, null, binding.pagerView, profile,
                ColorIds.H, ColorIds.A,
                binding.getRootLayout().getContext().getResources().getDimension(AppDimenIds.avatar_time_limit_circle_size),
                binding.getRootLayout().getContext().getResources().getDimension(AppDimenIds.text_headline))

        // A missing name is formatted as an empty string.
        binding.titleText.setText(binding.getRootLayout().getContext().getString(StringIds.timelimits_set_user_limit, if (profile.name == null) "" else profile.name))
        updateLimitText(item)
    }

    override val chevronView: View
        get() = binding.avatarImage
    override val timePicker: NumberPicker
        get() = binding.tabLayout

    /**
     * Same 50 values as the picker holder: 0, 1, then 15 … 720 in 15-minute steps.
     */
    override fun buildMinuteValues(): IntArray {
        val ret = IntArray(50)

        ret[0] = DEFAULT_LIMIT
        ret[1] = 1
        var i = 2
        while (i < 50) {
            ret[i] = (i - 1) * 15 + DEFAULT_LIMIT
            i += 1
        }
        return ret
    }

    override fun buildMinuteTexts(): Array<String?> {
        val ret = arrayOfNulls<String>(50)

        ret[0] = formatTimeLimit(binding.getRootLayout().getContext(), 0)
        ret[1] = formatTimeLimit(binding.getRootLayout().getContext(), 1)
        var i = 2
        while (i < 50) {
            ret[i] = formatTimeLimit(binding.getRootLayout().getContext(), (i - 1) * 15 + DEFAULT_LIMIT)
            i += 1
        }
        return ret
    }

    /**
     * Formats setTimeLimit directly; 0 is not special-cased here, unlike the other rows.
     */
    override fun updateLimitText(itemData: RewardsWrapper) {
        binding.subtitleText.setText(formatTimeLimit(
                binding.getRootLayout().getContext(), itemData.setTimeLimit))
    }

    companion object {
        const val DEFAULT_LIMIT: Int = 0
    }
}
