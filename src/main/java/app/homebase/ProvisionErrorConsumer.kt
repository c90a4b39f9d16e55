/*
 * Handles a failed Home Base provisioning. It logs the error, sends a HomeBaseConnectionError
 * analytics event tagged with an error type, then shows the dialog built by
 * ReconnectWiFiDialogBuilder.
 */
package app.homebase

import analytics.AnalyticsEvent2
import timber.log.Timber
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity
import com.dallenia.safepath.homebase.data.exception.MultipleHWException
import com.dallenia.safepath.homebase.data.exception.NoHWFoundException
import com.dallenia.safepath.homebase.data.exception.WrongHWException
import io.reactivex.rxjava3.functions.Consumer

class ProvisionErrorConsumer(
    private val activity: HomeBaseReconnectToWiFiActivity
): Consumer<Any> {
  override fun accept(t: Any) {
    Timber.e(t as Throwable, "Failed to provision Home Base.")
    val analytics = activity.settings
    val event = AnalyticsEvent2(13)
    // Multiple units map to OtherHomeBase, and wrong or missing hardware maps to DeviceNotFound.
    // Anything else maps to Other.
    event.put("ErrorType", when (t) {
      is MultipleHWException -> "OtherHomeBase"
      is WrongHWException,
      is NoHWFoundException -> "DeviceNotFound"
      else -> "Other"
    })
    analytics.trackEvent("HomeBaseConnectionError", event)
    activity.queryWithTransform(ReconnectWiFiDialogBuilder(activity))
  }
}
