/*
 * Asks the family service whether a newer platforms list exists for this device; when it does,
 * stops the local VPN and, if the child VPN is active, restarts it after a short delay. The
 * version sent comes from the local platforms.ver file, and the device id comes from the stored
 * session token. A run whose input carries WORKER_TYPE_KEY also enqueues an hourly, network-bound
 * periodic request of this same worker under a unique name. Those periodic runs lack the key, so
 * they never reschedule themselves.
 */
package com.dallenia.safepath.family.core.workers.localvpn

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.dallenia.safepath.family.core.services.LocalVpnService
import com.dallenia.safepath.family.core.services.foreground.LocalVpnReestablishForegroundService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import app.ixvino.DynamicUpdateManager
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import session.JwtDecoder
import session.TokenStore
import timber.log.Timber

class DownloadPlatformsWorker(appContext: Context, workerParams: WorkerParameters) :
        BaseSessionRxWorker(appContext, workerParams) {

    private lateinit var parentalControlsService: FamilyService
    private lateinit var vpnHelper: DynamicUpdateManager
    private lateinit var vpnManager: VpnManager
    private lateinit var sessionStorage: TokenStore

    override fun doSessionWork(): Single<Result> {
        (workerComponent as WorkerComponentImpl).appComponent.apply {
            parentalControlsService = parentalControlsServiceProvider.get()
            vpnHelper = dynamicUpdateManagerProvider.get()
            // The label targets this worker's field even if the component also exposes a member
            // named vpnManager, which inside apply would otherwise take precedence.
            this@DownloadPlatformsWorker.vpnManager = vpnManagerProvider.get() as VpnManager
            sessionStorage = tokenStoreProvider.get()
        }

        // fromCallable defers the update, including its blocking network check, until the Single
        // is subscribed; an exception from either step errors the Single instead of producing a
        // retry.
        return Single.fromCallable {
            applyPlatformsUpdate()
            // Only the one-off run sets up the periodic update
            if (isUnique()) {
                schedulePeriodicUpdate()
            }
            Result.success()
        }
    }

    fun applyPlatformsUpdate() {
        // Locale.ROOT keeps the uppercased device id independent of the device language; an empty
        // version file is sent as "0", and blockingGet waits for the service's yes or no.
        if (parentalControlsService.checkPlatformsUpdate(
                JwtDecoder(sessionStorage.getToken()).deviceId.uppercase(Locale.ROOT),
                vpnHelper.readFileAsText("platforms.ver").ifEmpty { "0" }
        ).blockingGet()) {
            Timber.d("Platforms update received. Restart VPN and apply it.")
            // The VPN is stopped on every update but restarted only when the child VPN is active,
            // and only after 500 ms.
            LocalVpnService.stop(applicationContext)
            if (vpnManager.isChildVpnActive) {
                LocalVpnReestablishForegroundService
                        .start(applicationContext, DELAY_BEFORE_VPN_RESTART_MS)
            }
        }
    }

    fun schedulePeriodicUpdate() {
        val context = applicationContext
        // REPLACE swaps out any periodic request with this name, so each unique run starts the
        // 60-minute cycle over.
        val existingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.REPLACE
        Timber.i("worker periodic_update_platforms_tag schedulePeriodic")
        val workManager = WorkManager.getInstance(context)
        val constraints = Constraints.Builder()
        val inputData = Data.Builder()
        val request = PeriodicWorkRequest.Builder(
                DownloadPlatformsWorker::class.java,
                PERIODIC_REPEAT_UPDATE_MINUTES,
                TimeUnit.MINUTES
        ).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
        constraints.setRequiredNetworkType(NetworkType.CONNECTED)
        request.setConstraints(constraints.build())
        inputData.putLong("WORKER_TIME_INTERVAL_MINUTES", PERIODIC_REPEAT_UPDATE_MINUTES)
        request.setInputData(inputData.build())
        workManager.enqueueUniquePeriodicWork(
                "periodic_update_platforms_tag",
                existingPeriodicWorkPolicy,
                request.build()
        )
    }

    companion object {
        private const val PERIODIC_REPEAT_UPDATE_MINUTES = 60L
        private const val DELAY_BEFORE_VPN_RESTART_MS = 500L
    }
}
