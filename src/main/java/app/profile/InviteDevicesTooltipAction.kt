/*
 * Click handler that records with the Once library that an invite-devices tooltip was shown for
 * this profile, then dismisses the tooltip. The key is suffixed with the profile id, and the
 * feature-phone key is used when enabled is true.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class InviteDevicesTooltipAction(
    private val enabled: Boolean,
    private val container: SliderCardsViewContainer
): (View) -> Unit {
    override fun invoke(v: View) {
        if (enabled)
            jonathanfinerty.once.Once.markDone("ONCE_INVITE_DEVICES_FEATURE_PHONE_TOOLTIP_SHOWN_PROFILE_PREFIX" + container.profileId)
        else
            jonathanfinerty.once.Once.markDone("ONCE_INVITE_DEVICES_TOOLTIP_SHOWN_PROFILE_PREFIX" + container.profileId)
        container.dismissTooltip()
    }
}
