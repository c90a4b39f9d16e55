/*
 * Schedules the virtual-device report worker whenever a network becomes available and the session
 * is signed in.
 */
package receivers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.workers.ReportVirtualDeviceWorker
import timber.log.Timber
import session.SessionManager

class VirtualDeviceNetworkCallback : ConnectivityManager.NetworkCallback() {

    lateinit var context: Context

    override fun onAvailable(network: Network) {
        BaseApplication.instance.component.apply {
            // The context field is taken from the application component on each callback, so it is
            // set before scheduling uses it.
            context = application
            if ((sessionManagerProvider.get() as SessionManager).isLoggedIn()) {
                Timber.i("Scheduled ReportVirtualDeviceWorker from networkCallback")
                ReportVirtualDeviceWorker.schedule(context)
            }
        }
    }
}
