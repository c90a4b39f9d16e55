package internet

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import io.reactivex.rxjava3.functions.Action
import tracking.EventProperties

/**
 * Runs once the profile's internet mode has been saved: [filter] true means the profile's
 * internet was turned back on (unpaused), false that it was paused. Like the device screen's
 * pause action, the success is logged with PauseType "Profile"; only a pause is also reported to
 * the rating engine. The slider cards are then redrawn to show the new mode.
 */
class InternetModeUpdatedAction(
    private val activity: ProfileDetailsActivity,
    private val filter: Boolean
) : Action {
    override fun run() {
        val properties = EventProperties()
        properties.put("PauseType", "Profile")
        if (filter) {
            activity.analytics.trackEvent("UnPauseSuccess", properties)
        } else {
            activity.analytics.trackEvent("PauseSuccess", properties)
            activity.apptentiveRatingEngine.logEvent("PauseSuccess")
        }
        activity.refreshBanners()
    }
}
