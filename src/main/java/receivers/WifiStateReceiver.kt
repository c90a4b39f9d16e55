/*
 * Shows or clears a Wi-Fi service status notification when the Wi-Fi state changes, for signed-in
 * sessions through the logged-in receiver base. The notification is shown only when foreground
 * location permission is granted, Wi-Fi is disabled and background Wi-Fi scanning is unavailable.
 * Any other state, with that permission granted, clears it.
 */
package receivers

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import androidx.compose.ui.platform.SystemServices
import app.receiver.LoggedInReceiver
import com.dallenia.safepath.family.core.data.model.ServiceStatusType
import app.di.ActivityComponentBuilderImpl as ReceiverComponent
import timber.log.Timber
import app.bootstrap.AppPermissions
import app.bootstrap.ServiceStatusMonitor

class WifiStateReceiver : LoggedInReceiver() {

    lateinit var receiversManager: ServiceStatusMonitor

    lateinit var runtimePermissionsManager: AppPermissions

    override fun onLoggedInReceive(context: Context, intent: Intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
            val component = getSession() as ReceiverComponent
            receiversManager = component.appComponent.serviceStatusMonitorProvider.get()
            runtimePermissionsManager = component.appComponent.appPermissionsProvider.get()
            // A missing extra yields -1, which matches no case and is logged as an empty name.
            val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
            Timber.d(
                "NetworkStateReceiver state %s",
                when (state) {
                    WifiManager.WIFI_STATE_DISABLING -> "WIFI_STATE_DISABLING"
                    WifiManager.WIFI_STATE_DISABLED -> "WIFI_STATE_DISABLED"
                    WifiManager.WIFI_STATE_ENABLING -> "WIFI_STATE_ENABLING"
                    WifiManager.WIFI_STATE_ENABLED -> "WIFI_STATE_ENABLED"
                    WifiManager.WIFI_STATE_UNKNOWN -> "WIFI_STATE_UNKNOWN"
                    else -> ""
                }
            )
            Timber.d("NetworkStateReceiver %s", intent)

            // Without foreground location permission nothing is shown or cancelled, so an existing
            // notification is left as it is.
            val foregroundLocationGranted = runtimePermissionsManager.getLocationPermission()
                .isForegroundLocationGranted

            if (foregroundLocationGranted) {
                val notificationManager = receiversManager

                if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                    val wifiStateExtra =
                        intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
                    if (wifiStateExtra == WifiManager.WIFI_STATE_DISABLED) {
                        // For example, Wi-Fi disabled with scan-always on gives false and falls
                        // through to the cancel. A null Wi-Fi manager counts as scanning
                        // unavailable and shows the notification.
                        val disabledAndScanDisabled =
                            !(SystemServices.wifiManager(context)?.isScanAlwaysAvailable ?: false)
                        if (disabledAndScanDisabled) {
                            Timber.d("Wifi and Wifi scanning are turned off")
                            notificationManager.showServiceStatusNotification(
                                context,
                                ServiceStatusType.WIFI
                            )
                            // Returning here keeps the cancel below from removing the notification
                            // that was just shown.
                            return
                        }
                    }
                    notificationManager.cancelServiceStatusNotification(
                        context,
                        ServiceStatusType.WIFI
                    )
                }
            }
        }
    }
}
