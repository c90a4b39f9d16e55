/*
 * Counts the devices that are not routers. Before counting, it logs an event when the host's
 * helper reports a confirmed router in the list.
 */
package app.dashboard2

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import app.analytics.user.UploadListenerHub as Logger

class NonRouterDeviceCounter(
    private val host: DashboardViewModel,
    private val logger: Logger?
) : io.reactivex.rxjava3.functions.Function<List<Device>, Int> {
    override fun apply(t: List<Device>): Int {
        // blockingGet holds the calling thread until the helper answers. A null logger skips the
        // event.
        if (host.homeBaseHelper.hasConfirmedRouter(t).blockingGet()) {
            logger?.logEvent("ChildDashboardItemsLoopIssue")
        }
        return t.filterNot { it.type == DeviceType.Router }.size
    }
}
