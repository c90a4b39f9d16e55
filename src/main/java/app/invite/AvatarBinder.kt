/*
 * Binds one profile's avatar into the choose-avatar screen. It takes a profile paired with the id
 * of the current profile, then loads the avatar image with colors that depend on whether the two
 * ids match. It also sets an accessibility description that names the profile.
 */
package app.invite

import app.common2.AvatarUtils
import app.resources4.AppDimenIds
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair

class AvatarBinder(private val activity: ChooseAvatarActivity) :
    Consumer<Pair<Profile, Number>> {
    override fun accept(pair: Pair<Profile, Number>) {
        val profile = pair.first
        val currentProfileId = pair.second
        // The id arrives as a Number and is widened to Long before the comparison, so an Int id
        // and a Long id both match an equal profile id.
        val isSelected = profile.id == currentProfileId.toLong()

        AvatarUtils.loadProfileInto(
            activity,
            activity.glide,
            null,
            activity.binding.avatarImageView,
            profile,
            AvatarUtils.surfaceColor(isSelected),
            AvatarUtils.contrastColor(isSelected),
            activity.getResources()!!.getDimension(AppDimenIds.avatar_circle_letter_image_size),
            activity.getResources()!!.getDimension(AppDimenIds.text_headline_large)
        )

        activity.selectAvatarHelper.apply {
            // A null profile name gives an empty name in the description, and when avatarView is
            // null nothing is set.
            this.avatarView?.contentDescription = activity.getString(
                StringIds.choose_avatar_profile_name_content_description,
                profile.name ?: ""
            )
        }
    }
}
