/*
 * Reacts to device removal for the details screen. When removal starts, removing the device
 * currently in use resets the session, and removing any other device closes the screen.
 */
package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import dialogs.DeviceRemover

class DeviceRemovalCallback(val activity: DeviceDetailsActivity) : DeviceRemover.RemovalCallback {
    override fun onStart() {
        val dev = activity.device
        if (activity.viewModel.isCurrentDevice(dev)) {
            activity.sessionManager.reset()
        } else {
            activity.finish()
        }
    }

    /**
     * Nothing is done here because onStart has already reset the session or closed the screen.
     */
    override fun onSuccess() {
    }
}
