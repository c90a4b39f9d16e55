package limitslist

import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.device.DeviceSelector
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.UsageType
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the profile's carrier usage on the three bars (data, texts, calls): each bar's label gets
 * the usage against its limit, e.g. "1.5 / 5". With no usage at all the screen tells that the
 * default device has no data yet.
 */
class UsageStatsConsumer(
    private val activity: RalvaRelListActivity
) : Consumer<Pair<Profile, List<CarrierUsage>>> {

    override fun accept(profileAndStats: Pair<Profile, List<CarrierUsage>>) {
        activity.setLoadingVisible(false, null)
        val (profile, stats) = profileAndStats
        if (stats.isEmpty()) {
            activity.showNoDataDialog(defaultDeviceName(activity, profile))
            return
        }
        showStats(stats)
    }

    /** Fills the three bars from [stats]; a usage type missing from it shows just its title. */
    fun showStats(stats: List<CarrierUsage>) {
        show(activity.binding.dataProgressBar, R.string.network_limits_list_data_title, stats.find { it.type == UsageType.Data })
        show(activity.binding.textProgressBar, R.string.network_limits_list_text_title, stats.find { it.type == UsageType.Text })
        show(activity.binding.callProgressBar, R.string.network_limits_list_call_title, stats.find { it.type == UsageType.Call })
    }

    private fun show(bar: ViewGroup, titleRes: Int, usage: CarrierUsage?) {
        val label = bar.getChildAt(0) as? TextView ?: return
        val title = activity.getString(titleRes)
        label.text = if (usage != null && usage.enabled) {
            val format = RalvaRelListActivity.decimalFormat
            "$title: ${format.format(usage.currentUsage)} / ${format.format(usage.threshold)}"
        } else {
            title
        }
    }

    companion object {
        /** The name of the profile's default (active) device, or "" when it has none. */
        fun defaultDeviceName(activity: RalvaRelListActivity, profile: Profile): String =
            DeviceSelector().findDefaultDevice(activity.viewModel.deviceService.getDevicesByProfile(profile.id))?.name ?: ""
    }
}
