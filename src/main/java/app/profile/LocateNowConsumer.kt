/*
 * Reacts to a Locate Now result of a device string and a flag. After logging success to analytics
 * and the engagement SDK, it opens the device location screen when the flag is true, and otherwise
 * opens the location upsell flow.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import presentation.BaseActivity
import app.resources4.StringIds

internal class LocateNowConsumer(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Pair<String, Boolean>> {
    override fun accept(g: Pair<String, Boolean>) {
        container.analytics.track("LocateNowSuccess")
        container.apptentiveEngine.logEvent("LocateNowSuccess")
        if (g.second) {
            // g.first is handed to the location activity through PutDeviceUdidIntent.
            container.startActivityWithProfile(DeviceLocationActivity::class.java, PutDeviceUdidIntent(g.first))
        } else {
            val activity = container.activity
            if (activity is BaseActivity) {
                // The upsell needs a BaseActivity host, and other hosts get no navigation. Title
                // and description are resolved from the activity as extras, with -1 as the last
                // argument.
                activity.startActivityByType(StringIds.CardLocationUpsellingFlow, androidx.core.os.bundleOf("EXTRA_TITLE" to activity.getString(StringIds.upselling_title_no_location_services),
                    "EXTRA_DESCRIPTION" to activity.getString(StringIds.upselling_description)), -1)
            }
        }
    }
}
