/*
 * Takes a ProvisionBundle, then records analytics, stops the main image animation, opens the
 * connect-success screen with the bundle's values and schedules ReportVirtualDeviceWorker.
 */
package app.homebase

import android.os.Bundle
import analytics.AnalyticsEvent2
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindActivity
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import com.dallenia.safepath.family.core.workers.ReportVirtualDeviceWorker
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** A consumer that is run when profile provisioning has been successful. */
class ProvisionSuccessConsumer2(
    val activity: HomeBaseFindActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        (t as ProvisionBundle).run {
            Timber.d("Provisioned Home Base successfully.")
            activity.analytics.notifySuccess("ProfileCreatedSuccess", AnalyticsEvent2(13).apply { put("ProfileType", "Home Base") })
            activity.binding.mainImage.clearAnimation()
            // The extras mark this as the Home Base flow without WiFi, and -1 is passed as the
            // third argument of startActivityByType.
            activity.startActivityByType(StringIds.HomeBaseConnectSuccessActivity, Bundle().apply {
                putLong("EXTRA_PROFILE_ID", profileId)
                putString("EXTRA_LOCAL_TOKEN", localToken)
                putString("EXTRA_DEVICE_UDID", udid)
                putBoolean("EXTRA_HOME_BASE_FLOW", true)
                putBoolean("EXTRA_WIFI", false)
            }, -1)

            // The worker is scheduled only after the next screen has been requested, with the
            // activity passed in.
            Timber.i("Scheduled ReportVirtualDeviceWorker from provision")
            ReportVirtualDeviceWorker.schedule(activity)
        }
    }
}
