/*
 * Success callback whose input must be a String, otherwise unused: it stops the main image
 * animation, opens the choose-WiFi screen with this activity's extras and finishes this activity.
 */
package app.homebase

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
import io.reactivex.rxjava3.functions.Consumer

class UpdateWiFiSuccessConsumer(
    val activity: HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        t as String
        activity.binding.mainImage.clearAnimation()
        activity.startActivityByType(StringIds.HomeBaseChooseWiFiActivity, activity.intent.extras, -1)
        activity.finish()
    }
}
