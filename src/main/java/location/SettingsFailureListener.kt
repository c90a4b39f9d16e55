package location

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import dialogs.LocationSettingsController
import timber.log.Timber

/**
 * Failure side of a location settings check. Kind 2 is LocationSettingsController's high-accuracy
 * check: a resolvable failure opens the system's settings dialog through the controller's launcher;
 * anything else ends the step.
 */
class SettingsFailureListener(private val controller: LocationSettingsController, private val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        if (kind == 2 && e is ResolvableApiException) {
            Timber.i("Location settings are not satisfied. Attempting to upgrade location settings.")
            try {
                controller.settingsLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
                return
            } catch (ex: Exception) {
                Timber.i("Unable to open the location settings dialog: " + ex.message)
            }
        }
        controller.notifyComplete()
    }
}
