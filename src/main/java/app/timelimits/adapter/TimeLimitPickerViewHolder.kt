/*
 * Supplies the picker scale and labels for a row that can be limited per item, and shows no text
 * for the default value. There are 50 entries: 0, 1, and then steps of 15 from 15 up to 720.
 */
package app.timelimits.adapter

import android.content.Context
import app.ui.binding2.TimeLimitsBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.formatTimeLimit

class TimeLimitPickerViewHolder(binding: CellTimelimitsItemBinding, requestManager: RequestManager, profileId: String?, iconSize: Int, callback: RewardViewHolder.Listener) : app.timelimits.adapter.TimeLimitViewHolder2(binding, requestManager, profileId, iconSize, callback) {
    public override fun buildMinuteValues(): IntArray {
        val ret = IntArray(50)

        ret[0] = DEFAULT_LIMIT
        ret[1] = 1
        var i = 2
        while (i < 50) {
            // At i = 2 this gives 15, and at i = 49 it gives 720.
            ret[i] = (i - 1) * 15 + DEFAULT_LIMIT
            i += 1
        }
        return ret
    }

    public override fun buildMinuteTexts(): Array<String?> {
        val ret = arrayOfNulls<String>(50)

        ret[0] = formatTimeLimit(binding.getConstraintRoot().getContext(), 0)
        ret[1] = formatTimeLimit(binding.getConstraintRoot().getContext(), 1)
        var i = 2
        while (i < 50) {
            ret[i] = formatTimeLimit(binding.getConstraintRoot().getContext(), (i - 1) * 15 + DEFAULT_LIMIT)
            i += 1
        }
        return ret
    }

    override fun formatMinutes(context: Context, minutes: Int): String {
        // In this holder the default limit shows as blank, not as the reward-only text used by the
        // parent class.
        return if (minutes == DEFAULT_LIMIT) "" else super.formatMinutes(context, minutes)
    }

    override fun updateLimitText(itemData: RewardsWrapper) {
        // Unlike the parent class, only setTimeLimit is shown and any reward time is left out.
        binding.limitValueText.setText(if (itemData.setTimeLimit == DEFAULT_LIMIT) "" else super.formatMinutes(binding.getConstraintRoot().getContext(), itemData.setTimeLimit))
    }
}
