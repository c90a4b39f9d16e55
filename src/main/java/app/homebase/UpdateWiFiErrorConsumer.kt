/*
 * Error callback for the update-WiFi search: any Throwable sends the user to the hotspot
 * connection screen with this activity's intent extras, then finishes this activity.
 */
package app.homebase

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
import io.reactivex.rxjava3.functions.Consumer

class UpdateWiFiErrorConsumer(
    val activity: HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        t as Throwable
        activity.startActivityByType(StringIds.HomeBaseConnectHotspotActivity, activity.intent.extras, -1)
        activity.finish()
    }
}
