/*
 * Handles a successful provisioning. It clears the activity's started flag and opens the
 * pair-success screen with the profile ID, device UDID, local token and flow flags. It then
 * finishes the current screen and schedules ReportVirtualDeviceWorker.
 */
package app.homebase

import android.os.Bundle
import timber.log.Timber
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import com.dallenia.safepath.family.core.workers.ReportVirtualDeviceWorker
import io.reactivex.rxjava3.functions.Consumer

class ProvisionSuccessConsumer(
    private val activity: HomeBaseReconnectToWiFiActivity
): Consumer<Any> {

  override fun accept(t: Any) {
    val result = t as ProvisionBundle
    Timber.d("Provisioned Home Base successfully.")
    // Reset before leaving, so the activity no longer treats provisioning as in progress.
    activity.provisioningStarted.set(false)
    activity.startActivityByType(
        StringIds.HomeBasePairWifiSuccessActivity,
        Bundle().apply {
          putLong("EXTRA_PROFILE_ID", result.profileId)
          putBoolean("EXTRA_HOME_BASE_FLOW", true)
          putBoolean("EXTRA_WIFI", true)
          putString("EXTRA_DEVICE_UDID", result.udid)
          putString("EXTRA_LOCAL_TOKEN", result.localToken)
        }, -1)
    activity.finish()
    Timber.i("Scheduled ReportVirtualDeviceWorker from wifi provision")
    ReportVirtualDeviceWorker.schedule(activity)
  }
}
