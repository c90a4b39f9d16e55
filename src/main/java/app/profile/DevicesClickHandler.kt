/*
 * Click handler for the devices card that resolves an activity class from the
 * ProfileDevicesActivity string resource and opens it for the current profile with
 * PassThroughIntentMapper.
 */
package app.profile

import android.view.View
import app.device.loadClassFromResource
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class DevicesClickHandler(val cardsContainer: SliderCardsViewContainer) : (View) -> Unit {
    override fun invoke(t: View) {
        val clazz = loadClassFromResource(t.context, StringIds.ProfileDevicesActivity)
        // When the class cannot be resolved, the click is ignored entirely, and even the analytics
        // event is not logged.
        if (clazz != null) {
            cardsContainer.analytics.logEvent("ProfileDetailDevicesBtn")
            cardsContainer.startActivityWithProfile(clazz, PassThroughIntentMapper)
        }
    }

}
