/*
 * Thin extensions that forward to the ConnectivityManager and NetworkCapabilities members of the
 * same names: capability lookup, capability check and callback unregistering.
 */
package app.system

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getNetworkCapabilities(network: Network?): NetworkCapabilities? =
    this.getNetworkCapabilities(network)

fun NetworkCapabilities.hasCapability(capability: Int): Boolean = this.hasCapability(capability)

fun ConnectivityManager.unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    this.unregisterNetworkCallback(networkCallback)
}
