/*
 * Adds the device udid to an intent under EXTRA_DEVICE_UDID and returns that intent.
 */
package app.profile

import android.content.Intent

class PutDeviceUdidIntent(private val udid: String) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent = intent.putExtra("EXTRA_DEVICE_UDID", udid)
}
