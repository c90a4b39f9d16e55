package homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Hides the device list screen's loading state when a request ends, whether it succeeded or
 * failed. The kind tells the request it ends; 2 is the assignment of the selected devices to the
 * profile (app.ui.clicks.ClickDispatcher case 9).
 */
class DeviceListAction(
    private val activity: HomeBaseDeviceListActivity,
    private val kind: Int
) : Action {

    override fun run() {
        activity.setLoadingVisible(false, null)
    }
}
