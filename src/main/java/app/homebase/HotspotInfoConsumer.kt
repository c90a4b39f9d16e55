package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount
import com.dallenia.safepath.family.core.data.model.circle.CircleHardware
import io.reactivex.rxjava3.functions.Consumer
import app.resources4.StringIds
import api.error.ErrorType

/**
 * Fills the hotspot screen from a CircleAccount. The title shows the first hardware entry's
 * hotspot SSID, and the hotspot text view shows its password. A null hardware collection shows a
 * server error instead.
 */
class HotspotInfoConsumer(private val activity: HomeBaseConnectHotspotActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        val account = o as CircleAccount
        account.hardware?.let {
            // Only index 0 is read; an empty, non-null collection throws an index error here
            // rather than showing the error.
            val hotspot = (it[0] as CircleHardware).network.hotspot
            val password = hotspot.password
            activity.apply {
                binding.titleTextView.text = getString(StringIds.home_base_connect_hotspot_title, hotspot.ssid)
                binding.hotspotTextView.text = password
            }
        } ?: activity.showErrorType(ErrorType.SERVER_ERROR)
    }
}
