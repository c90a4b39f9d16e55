package limitslist

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer
import ralvarel.DefaultDeviceOnlyDialog

/**
 * After the usage is shown: on a fresh start of the screen (showDefaultDeviceOnlyDialog), a
 * profile with more than one device is told once that the limits apply to its default device only.
 */
class UsageStatsAfterNextConsumer(
    private val activity: RalvaRelListActivity
) : Consumer<Pair<Profile, List<CarrierUsage>>> {

    override fun accept(profileAndStats: Pair<Profile, List<CarrierUsage>>) {
        if (!activity.showDefaultDeviceOnlyDialog) {
            return
        }
        val profile = profileAndStats.first
        if (activity.viewModel.deviceService.getDevicesByProfile(profile.id).size > 1) {
            activity.showDefaultDeviceOnlyDialog = false
            activity.queryWithTransform(DefaultDeviceOnlyDialog(activity, UsageStatsConsumer.defaultDeviceName(activity, profile)))
        }
    }
}
