package failures

import android.content.IntentSender
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * The location settings check of the hotspot screen failed. When the user can fix the settings,
 * the system dialog is shown (its answer comes back under requestCode); otherwise the screen
 * finishes and the Wi-Fi chooser opens with the denied flag, as when location is turned down.
 */
class ActivityFailureListener(
    private val activity: HomeBaseConnectHotspotActivity,
    private val requestCode: Int
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                e.startResolutionForResult(activity, requestCode)
                return
            } catch (sendError: IntentSender.SendIntentException) {
                Timber.e(sendError)
            }
        }
        activity.finish()
        activity.openChooseWifi(true)
    }
}
