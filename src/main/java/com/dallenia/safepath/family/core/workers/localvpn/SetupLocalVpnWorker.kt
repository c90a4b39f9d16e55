/*
 * Sets up the local VPN for a logged-in session, but only when the VPN manager reports the child
 * VPN as active; otherwise the run fails at once. The setup runs when the returned Single is
 * subscribed, and success is reported after it completes. A thrown error is logged as a
 * VPN_SETUP_FAILED analytics event through the event bus before it propagates as the Single's
 * error.
 */
package com.dallenia.safepath.family.core.workers.localvpn

import analytics.Analytics
import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class SetupLocalVpnWorker(appContext: Context, workerParams: WorkerParameters) :
        BaseSessionRxWorker(appContext, workerParams) {

    private lateinit var vpnManager: VpnManager
    private lateinit var eventBus: EventBus

    override fun doSessionWork(): Single<Result> {
        (workerComponent as WorkerComponentImpl).appComponent.apply {
            this@SetupLocalVpnWorker.vpnManager = vpnManagerProvider.get() as VpnManager
            eventBus = eventBusProvider.get()
            serviceStatusMonitorProvider.get()
        }

        if (!vpnManager.isChildVpnActive) {
            Timber.i("Can't start VPN")
            // Failure ends this request; no retry is scheduled.
            return Single.just(Result.failure())
        }
        Timber.i("setup")
        return Completable.fromAction(vpnManager::setup)
                .doOnComplete { Timber.tag(logTag).i("VPN setup completed") }
                .doOnError {
                    Analytics.logEvent("VPN_SETUP_FAILED", eventBus)
                }
                .toSingle { Result.success() }
    }
}
