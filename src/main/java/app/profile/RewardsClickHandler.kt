/*
 * Click handler for the rewards card that logs its event first, then opens the
 * EditProfileRewardTimeLimitActivity class with IdentityIntentMapper. It does nothing more if that
 * class is not found.
 */
package app.profile

import android.view.View
import app.device.loadClassFromResource
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class RewardsClickHandler(val cardsContainer: SliderCardsViewContainer) : (View) -> Unit {

    override fun invoke(t: View) {
        cardsContainer.analytics.logEvent("RewardsProfileDetailsBtn")
        val clazz = loadClassFromResource(cardsContainer.activity, StringIds.EditProfileRewardTimeLimitActivity)
        if (clazz != null) cardsContainer.startActivityWithProfile(clazz, IdentityIntentMapper)
    }

}
