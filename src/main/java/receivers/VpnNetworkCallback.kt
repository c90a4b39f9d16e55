/*
 * Restarts the local VPN service when connectivity changes. Network availability and capability
 * changes both call handleNetworkChange, while the other callbacks only log. The restart happens
 * only when the session is signed in and the VPN manager reports both an active child VPN and a
 * completed setup.
 */
package receivers

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.dallenia.safepath.family.core.services.LocalVpnService
import timber.log.Timber
import session.SessionManager

class VpnNetworkCallback : ConnectivityManager.NetworkCallback() {

    lateinit var context: Context
    lateinit var vpnManager: VpnManager

    override fun onAvailable(network: Network) {
        Timber.i("onAvailable network: %s", network)
        handleNetworkChange()
    }

    /**
     * Capability changes can arrive repeatedly for one network, and each one runs the full check
     * and may call start2 again.
     */
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        Timber.i("onCapabilitiesChanged network: %s networkCapabilities: %s", network, networkCapabilities)
        handleNetworkChange()
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        Timber.i("onBlockedStatusChanged network: %s blocked: %s", network, blocked)
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
        Timber.i("onLinkPropertiesChanged network: %s linkProperties: %s", network, linkProperties)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        Timber.i("onLosing network: %s, maxMsToLive: %s", network, maxMsToLive)
    }

    override fun onLost(network: Network) {
        Timber.i("onLost network: %s", network)
    }

    override fun onUnavailable() {
        Timber.i("onUnavailable")
    }

    /**
     * The context and VPN manager are fetched from the application component on every call, so
     * both lateinit fields are initialized before they are read here.
     */
    fun handleNetworkChange() {
        Timber.d("handleNetworkChange")
        BaseApplication.instance.component.apply {
            context = application
            this@VpnNetworkCallback.vpnManager = vpnManagerProvider.get() as VpnManager
            if ((sessionManagerProvider.get() as SessionManager).isLoggedIn()) {
                if (this@VpnNetworkCallback.vpnManager.isChildVpnActive) {
                    if (this@VpnNetworkCallback.vpnManager.isVpnSetUp) {
                        LocalVpnService.start2(context)
                    }
                }
            }
        }
    }
}
