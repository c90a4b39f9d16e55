package app.service.callbacks

import android.app.Service
import io.reactivex.rxjava3.functions.Action

/**
 * Runs what a foreground service does once its request has completed, chosen by kind:
 * 0 - a sync service whose token was saved finishes the login (which stops the service and posts
 *     SYNC_DONE);
 * any other kind - the service has sent its data and stops.
 */
class DeferredActionRunnable(private val target: Any, private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val service = target as SyncService
                service.ringSyncHelper.onLoginCompleted(service, service.disposables, service.schedulerProvider)
            }
            else -> (target as Service).stopSelf()
        }
    }
}
