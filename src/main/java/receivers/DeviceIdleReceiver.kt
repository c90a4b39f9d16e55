/*
 * Logs whether the device is in idle (Doze) mode each time the idle-mode-changed broadcast
 * arrives. It changes no state and ignores every other action.
 */
package receivers

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.compose.ui.platform.SystemServices
import app.receiver.BaseAppReceiver
import timber.log.Timber

class DeviceIdleReceiver : BaseAppReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive")
        if (intent.action == PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED) {
            // If the power manager lookup returns null, the broadcast is dropped without logging
            // the idle state.
            val powerManager = SystemServices.powerManager(context)
            if (powerManager != null) {
                Timber.d(
                    "intentAction: %s | isDeviceIdle: %s ",
                    intent.action,
                    powerManager.isDeviceIdleMode
                )
            }
        }
    }
}
