package com.dallenia.safepath.family.core.drive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Receives the drive SDK's broadcasts (the class is handed to the SDK in DriveManager.setup) and
 * logs each one under the DriveSDK tag.
 */
class DriveBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.tag("DriveSDK").i("drive event %s %s", intent.action, intent.extras)
    }
}
