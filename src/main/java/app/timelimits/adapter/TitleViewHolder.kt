/*
 * Binds a plain heading row that shows only the wrapper's title. The frame is cast to a TextView,
 * which throws if the layout changes.
 */
package app.timelimits.adapter

import app.ui.binding2.FrameBinding
import com.dallenia.safepath.family.core.data.model.Profile

internal class TitleViewHolder(
    val binding5: FrameBinding,
    callback: RewardViewHolder.Listener
) : RewardViewHolder(binding5, callback) {

    override fun bind(itemData: RewardsWrapper, profile: Profile?) {
        (binding5.frameLayout as android.widget.TextView).text = itemData.title
    }

    override fun updateLimitText(itemData: RewardsWrapper) {
    }
}
