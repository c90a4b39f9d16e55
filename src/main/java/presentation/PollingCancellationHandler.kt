/*
 * Reacts to a failed device refresh by posting one delayed task on the activity's main handler
 * after the SmartPhone device timeout. The activity's timer field keeps repeat errors from posting
 * another task while one is set.
 */
package presentation

import com.dallenia.safepath.family.core.data.model.DeviceType
import java.util.concurrent.TimeUnit

class PollingCancellationHandler(private val activity: BaseDevicePollingActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (activity.pollingCancellationTimer == null) {
            timber.log.Timber.d("startPollingCancellationTimer")

            val timer = androidx.activity.j_2(activity, 23)
            activity.pollingCancellationTimer = timer
            // The SmartPhone locate timeout is in seconds. For example, 30 becomes a 30000 ms
            // delay.
            activity.handler.postDelayed(timer, TimeUnit.SECONDS.toMillis(activity.profileLocationViewModel.deviceFilter.clientConfigurationService.getDeviceTimeout(DeviceType.SmartPhone).toLong()))
        }
    }
}
