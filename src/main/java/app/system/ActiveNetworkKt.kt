/*
 * Extension that returns the connectivity manager's current default network, or null when there is
 * none.
 */
package app.system

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetwork(): Network? {
    return activeNetwork
}
