/*
 * Extends BaseDialogPresenter with a step that checks whether device location settings satisfy a
 * high-accuracy request, once foreground location permission is granted. dispatchResult starts the
 * check. Success marks the settings accepted and calls notifyComplete, while failure is handed to
 * a SettingsFailureListener that holds this controller. registerSettingsLauncher must run before
 * settingsLauncher is read, since it is lateinit, and the launcher's results update
 * settingsChangeAccepted through onSettingsResult.
 */
package dialogs

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.dallenia.safepath.family.core.data.model.LocationPermission
import location.SettingsFailureListener
import timber.log.Timber
import presentation.BaseActivity

class LocationSettingsController(activity: Activity, callback: BaseDialogPresenter.Callback2?, private val locationPermission: LocationPermission) : BaseDialogPresenter(activity, callback) {
    lateinit var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Starts true; a successful check or an OK result sets it true again, and only a cancelled
     * resolution sets it false.
     */
    private var settingsChangeAccepted: Boolean = true

    /**
     * settingsChangeAccepted under the name the screens set: true makes the next failed check
     * show the resolution dialog again (ProfileDetailsActivity sets it when "fix" is tapped on the
     * location services banner).
     */
    var shouldResolve: Boolean
        get() = settingsChangeAccepted
        set(value) {
            settingsChangeAccepted = value
        }

    override fun isEnabled(): Boolean = true

    override fun isRequired(): Boolean = true

    override fun isAvailable(): Boolean = locationPermission.isForegroundLocationGranted

    override fun dispatchResult() {
        // Without foreground permission nothing runs, matching isAvailable, so no completion is
        // reported either.
        if (locationPermission.isForegroundLocationGranted) {
            checkLocationSettings()
        }
    }

    override fun onAccept() {
        //nop
    }

    fun registerSettingsLauncher(activity: BaseActivity, callback: SettingsDeniedCallback?) {
        settingsLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
                onSettingsResult(result)
                // Runs after every launcher result, RESULT_OK included, once the flag has been
                // updated.
                callback?.onRequestDenied()
            }
    }

    /** registerSettingsLauncher under the name the screens call (ProfileDetailsActivity). */
    fun register(activity: BaseActivity, callback: SettingsDeniedCallback?) = registerSettingsLauncher(activity, callback)

    fun onSettingsResult(result: ActivityResult) {
        // Any other result code leaves settingsChangeAccepted unchanged.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                Timber.i("User agreed to make required location settings changes.")
                settingsChangeAccepted = true
            }

            Activity.RESULT_CANCELED -> {
                Timber.i("User chose not to make required location settings changes.")
                settingsChangeAccepted = false
            }
        }
    }

    /** The result of the settings resolution dialog, as the activity-result callbacks hand it on. */
    fun handleSettingsResult(result: ActivityResult) = onSettingsResult(result)

    private fun checkLocationSettings() {
        Timber.i("checkLocationSettings")
        val client = LocationServices.getSettingsClient(activity)

        Timber.i("buildLocationSettingsRequest")
        val request = LocationRequest.create()
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(true)
        val locationRequest = builder.build()


        // The task reports asynchronously; on success the flag is reset to true before
        // notifyComplete, so a later failed check can offer resolution again.
        client.checkLocationSettings(locationRequest).addOnSuccessListener {
            Timber.i("All location settings are satisfied.")
            settingsChangeAccepted = true
            notifyComplete()
        }.addOnFailureListener(
            SettingsFailureListener(this, 2)
        )
    }

    interface SettingsDeniedCallback {
        fun onRequestDenied()
    }

}
