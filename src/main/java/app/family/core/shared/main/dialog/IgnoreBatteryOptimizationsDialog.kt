package app.family.core.shared.main.dialog

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** Sends the user to the system list where battery optimization is switched off per app. */
class IgnoreBatteryOptimizationsDialog(private val activity: Activity) {

    fun show() {
        activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
    }
}
