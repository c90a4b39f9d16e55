package homebase

import app.homebase.DisableVpnDialogBuilder
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity

/**
 * While a VPN is active the home base hotspot cannot be reached: the user is asked to disable it.
 */
object VpnActiveAction : (HomeBaseConnectHotspotActivity) -> Unit {
    override fun invoke(activity: HomeBaseConnectHotspotActivity) {
        activity.queryWithTransform(DisableVpnDialogBuilder)
    }
}
