package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import dialogs.DeviceRemover

class DeviceRemovalCallback(val activity: DeviceDetailsActivity) : DeviceRemover.RemovalCallback {
    override fun onStart() {
        val dev = activity.device
        if (dev.udid == activity.ownUdid) {
            activity.sessionManager.clear()
        } else {
            activity.finish()
        }
    }

    override fun onSuccess() {
    }
}
