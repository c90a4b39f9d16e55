/*
 * Shows the profile header row: when a profile is given, it puts the row title in a text view and
 * loads the profile avatar into a circular image, sized with the time-limit avatar dimension and
 * the headline text size.
 */
package app.timelimits.adapter

import app.common2.AvatarUtils
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.ui.binding2.AppBarBinding
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile

class ProfileViewHolder(val binding: CellUserProfileBinding, val requestManager: RequestManager?, callback: RewardViewHolder.Listener) : app.timelimits.adapter.RewardViewHolder(binding, callback) {
    public override fun bind(item: RewardsWrapper, profile: Profile?) {
        // Without a profile the holder is left as it was, so a recycled view keeps its earlier
        // title and avatar.
        if (profile != null) {
            (binding.innerView as android.widget.TextView).setText(item.title)

            // AvatarUtils receives the profile name along with the image URL, so it has something
            // to draw when the URL is null or fails to load.
            AvatarUtils.loadImage(binding.getConstraintLayout().getContext(), requestManager, binding.extra as CircularImageView, profile.name, profile.imageUrl,
                    ColorIds.H, ColorIds.A,
                    binding.getConstraintLayout().getContext().getResources().getDimension(AppDimenIds.avatar_time_limit_circle_size),
                    binding.getConstraintLayout().getContext().getResources().getDimension(AppDimenIds.text_headline))
        }
    }

    override fun updateLimitText(itemData: RewardsWrapper) {
        // The profile row shows no limit value
    }
}
