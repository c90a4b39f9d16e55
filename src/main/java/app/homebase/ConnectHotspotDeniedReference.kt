package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity

/**
 * The user declined the location disclosure on the hotspot screen: the Wi-Fi list is chosen by
 * hand, with the denied flag set.
 */
class ConnectHotspotDeniedReference(private val activity: HomeBaseConnectHotspotActivity) : () -> Unit {
    override fun invoke() {
        activity.openChooseWifi(true)
    }
}
