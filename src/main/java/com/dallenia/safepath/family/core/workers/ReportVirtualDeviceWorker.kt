/*
 * Reports this device's connection settings to a home-base service in a one-time background job
 * that needs a network. schedule enqueues a single unique request. The run reads the client name
 * and port from the home-base settings, and the device id and a secret claim from the session
 * token, then sends them. Any error is swallowed, so doSessionWork always yields success.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import app.network.api.NetworkService
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import session.JwtDecoder
import app.common2.HomeBaseSettings
import timber.log.Timber

class ReportVirtualDeviceWorker(appContext: Context, workerParameters: WorkerParameters) :
    BaseSessionRxWorker(appContext, workerParameters) {
    companion object {
        private const val TAG = "report_virtual_device_worker_tag"

        /** This companion, as the Java callers name it (Worker.scheduler.schedule(...)). */
        @JvmField
        val scheduler: Companion = this
        fun schedule(context: Context) {
            val workManager: WorkManager = WorkManager.getInstance(context)
            val constrains =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val workData = workDataOf("WORKER_TYPE_KEY" to "WORKER_TYPE_UNIQUE")

            val builder = OneTimeWorkRequestBuilder<ReportVirtualDeviceWorker>().let {
                it.setConstraints(constrains)
                it.setInputData(workData)
                // This applies only to attempts that end in retry, with waits of 10 s, 20 s, 40 s
                // and so on.
                it.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                it.build()
            }

            Timber.i("worker $TAG schedule")
            // With KEEP, a request of this name that is still pending or running wins and the new
            // one is dropped; once the earlier request has finished, a new call enqueues again.
            workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, builder)
        }
    }

    /**
     * Both fields are set at the start of doSessionWork; reading them earlier throws.
     */
    lateinit var homeBaseService: NetworkService
    lateinit var homeBaseHelper: HomeBaseSettings

    override fun doSessionWork(): Single<Result> {
        val component = workerComponent as WorkerComponentImpl
        homeBaseService = component.appComponent.homeBaseServiceProvider.get()
        homeBaseHelper = component.appComponent.homeBaseHelper()

        val sessionStorage = component.appComponent.sessionStorageProvider.get()

        // Decodes the stored session token to get the device id and the claims.
        val jwtDecoder = JwtDecoder(sessionStorage.getToken())

        // If the token has no secret claim, an empty string is sent in its place. onErrorComplete
        // turns any failure of the update into completion, so the worker reports success either
        // way.
        return homeBaseService.updateSetting(
            homeBaseHelper.clientName,
            homeBaseHelper.port,
            jwtDecoder.deviceId,
            jwtDecoder.jwt?.getClaim("secret")?.asString() ?: ""
        )
            .onErrorComplete()
            .toSingle { Result.success() }
    }
}
