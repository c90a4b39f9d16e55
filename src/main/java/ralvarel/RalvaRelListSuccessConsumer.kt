package ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import com.dallenia.safepath.family.core.data.model.CarrierUsage
import io.reactivex.rxjava3.functions.Consumer
import limitslist.UsageStatsConsumer

/**
 * Receives the profile's carrier usage paired with its phone devices (ZipFunctions.usageWithDevices)
 * and shows the usage bars; with no usage at all the screen tells that [deviceName] has no data yet.
 */
class RalvaRelListSuccessConsumer(
    private val activity: RalvaRelListActivity,
    private val profileName: String,
    private val deviceName: String
) : Consumer<Pair<Any, Any>> {

    override fun accept(usageWithDevices: Pair<Any, Any>) {
        @Suppress("UNCHECKED_CAST")
        val usage = usageWithDevices.first as List<CarrierUsage>
        timber.log.Timber.d("Carrier usage of %s: %d entries", profileName, usage.size)
        activity.setLoadingVisible(false, null)
        if (usage.isEmpty()) {
            activity.showNoDataDialog(deviceName)
        } else {
            UsageStatsConsumer(activity).showStats(usage)
        }
    }
}
