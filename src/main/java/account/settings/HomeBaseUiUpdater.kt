/*
 * Fills the home base section of the account settings screen from a router Device: it shows the
 * firmware version and switches between paired and unpaired Wi-Fi rows. The device's data is cast
 * to RouterData, so any other data type throws ClassCastException. A non-empty SSID shows the
 * paired and update rows and wires the update row to SettingsClickHandler action 0. A null or
 * empty SSID shows only the pair row, wired to MultiActionClickListener action 0. Finally the
 * section and the push notification layout are made visible, and controls are enabled unless debug
 * mode is on.
 */
package account.settings

import android.view.View
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.RouterData
import io.reactivex.rxjava3.functions.Consumer

class HomeBaseUiUpdater(private val activity: AccountSettingsActivity) : Consumer<Device> {
    override fun accept(routerDevice: Device) {
        val data = routerDevice.data as RouterData
        activity.hbBinding.firmwareVersionText.setText(
            activity.getString(
                StringIds.account_settings_hb_firmware_version,
                data.firmwareVersion
            )
        )

        val pairedNetwork = data.ssid
        if (!pairedNetwork.isNullOrEmpty()) {
            activity.hbBinding.pairedWifiLayout.setVisibility(View.VISIBLE)
            activity.hbBinding.pairedWifiText.setText(
                activity.getString(
                    StringIds.account_settings_hb_paired_wifi,
                    data.ssid
                )
            )
            activity.hbBinding.pairWifiLayout.setVisibility(View.GONE)
            // Clearing the listener stops the hidden pair row from keeping a handler set by an
            // earlier unpaired update.
            activity.hbBinding.pairWifiLayout.setOnClickListener(null)
            activity.hbBinding.updateWifiLayout.setVisibility(View.VISIBLE)
            activity.hbBinding.updateWifiLayout.setOnClickListener(
                SettingsClickHandler(
                    activity,
                    data,
                    routerDevice,
                    0
                )
            )
        } else {
            activity.hbBinding.pairedWifiLayout.setVisibility(View.GONE)
            activity.hbBinding.updateWifiLayout.setVisibility(View.GONE)
            activity.hbBinding.pairWifiLayout.setVisibility(View.VISIBLE)
            activity.hbBinding.pairWifiLayout.setOnClickListener(
                MultiActionClickListener(
                    activity,
                    data,
                    routerDevice,
                    0
                )
            )
        }

        activity.hbBinding.layoutHomeBase.setVisibility(View.VISIBLE)
        activity.binding.layoutPushNotifications.setVisibility(View.VISIBLE)
        activity.setHomeBaseControlsEnabled(!AccountSettingsActivity.debugMode)
    }
}
