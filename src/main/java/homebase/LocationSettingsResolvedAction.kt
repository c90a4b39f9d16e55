package homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity

/**
 * The user turned the location settings on: the hotspot SSID check runs again.
 */
object LocationSettingsResolvedAction : (HomeBaseConnectHotspotActivity) -> Unit {
    override fun invoke(activity: HomeBaseConnectHotspotActivity) {
        activity.checkHotspotSsid()
    }
}
