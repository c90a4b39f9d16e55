package com.dallenia.safepath.family.core.broadcast

import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.SystemServices
import app.device.PowerSaveHelper
import app.receiver.BaseAppReceiver
import timber.log.Timber

/**
 * Registered by BaseApplication for the power save actions PowerSaveHelper lists (the standard one
 * and the device brand's own). It logs the new power save state.
 */
class PowerSaveModeChangedReceiver : BaseAppReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action !in PowerSaveHelper.getPowerSaveIntentActions()) {
            return
        }
        val powerManager = SystemServices.powerManager(context)
        Timber.d(
            "intentAction: %s | isPowerSaveMode: %s",
            intent.action,
            powerManager?.isPowerSaveMode
        )
    }
}
