/*
 * Tracks whether developer mode is active over USB debugging. On each USB state broadcast it
 * builds a flag from the global developer-settings switch and the intent's adb extra, then stores
 * it in shared preferences. When the stored value changes and a session is signed in, it enqueues
 * a status patch.
 */
package receivers

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.receiver.BaseAppReceiver
import com.talvario.sdk.PreferenceHelpers
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService
import app.di.ActivityComponentBuilderImpl as ReceiverComponent
import timber.log.Timber
import app.bootstrap.SharedPreferencesHolder
import session.SessionManager

class UsbStateReceiver : BaseAppReceiver() {

    lateinit var devModeManager: SharedPreferencesHolder

    lateinit var sessionManager: SessionManager

    /**
     * A null action becomes empty and fails this case-sensitive prefix test, so such intents
     * return before any component lookup.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (!intent.action.orEmpty().startsWith(
                "android.hardware.usb.action.USB_STATE",
                false
            )
        ) {
            return
        }
        val component = getSession() as ReceiverComponent
        devModeManager = component.appComponent.sharedPreferencesHolderProvider.get()
        sessionManager = component.appComponent.sessionManagerProvider.get() as SessionManager
        Timber.d("Intent: %s", intent.action)

        var isDevMode = false
        val connected = intent.getBooleanExtra("connected", false)
        val adb = intent.getBooleanExtra("adb", false)
        val configured = intent.getBooleanExtra("configured", false)

        // The default of 0 applies when the setting is absent, so a missing entry counts as
        // developer options being off.
        val isDevModeEnabled = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        ) != 0
        if (isDevModeEnabled && adb) isDevMode = true

        // Only update once the USB connection is configured, or when it is disconnected
        if ((configured && connected) || !connected) {
            val prevDevMode =
                devModeManager.preferences.getBoolean(
                    "SP_DEVELOPER_MODE_KEY",
                    false
                )
            PreferenceHelpers.putBoolean(
                devModeManager.preferences,
                "SP_DEVELOPER_MODE_KEY",
                (connected && isDevMode)
            )
            // Comparing with the previous value means repeated broadcasts with the same result
            // enqueue no patch.
            if (sessionManager.isLoggedIn() && prevDevMode != (connected && isDevMode)) {
                PatchDataJobIntentService.enqueuePatchData(context)
            }
        }
    }
}
