/*
 * Link-click handler that ignores the clicked text and opens the rewards help FAQ built with the
 * profile's name; nothing happens when the profile or its name is null.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import com.dallenia.safepath.family.core.activity.reward.RewardsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ProfileHelpLinkHandler(
        private val profile: Profile?,
        private val activity: EditProfileRewardTimeLimitActivity
) : (String) -> Unit
{
	override fun invoke(it: String) {
		profile?.name?.let {
			activity.openFaq(RewardsActivity.buildFaq("RewardsLearnMoreHelpBtn", it))
		}
	}
}
