package app.tracking

import app.common2.DeviceCallback
import app.common2.LiveTrackingManager
import com.dallenia.safepath.family.core.data.model.Device

/**
 * The delayed retry LiveTrackingManager posts for a device: when it runs, the manager asks for the
 * device's location again (up to the configured number of retries). kind tells the posting site.
 */
class LiveTrackingRetryTask(
    private val manager: LiveTrackingManager,
    private val device: Device,
    private val callback: DeviceCallback,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.retry(device, callback)
    }
}
