/*
 * Refreshes the client configuration through AppSettings in the background and schedules that
 * refresh with WorkManager. doWork turns the refresh Completable into a Single of work results,
 * taking the success value from ClientConfigurationWorkerSupplier. The companion offers a
 * recurring schedule and a one-off run. Each uses its own unique name with KEEP, needs a network
 * connection and backs off exponentially from 10 seconds.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.di.SubcomponentHolder
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.ResultMapper
import com.dallenia.safepath.family.core.workers.base.BaseRxWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import app.bootstrap.AppInitializer as ConfigurationStore
import app.workers.ClientConfigWorkProvider as ClientConfigurationWorkerSupplier
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ClientConfigurationWorker(
    appContext: Context, workerParams: WorkerParameters
) :
    BaseRxWorker(appContext, workerParams) {

    lateinit var clientConfigurationService: AppSettings

    lateinit var configurationStore: ConfigurationStore

    /**
     * Because onErrorReturn maps the error to a result, the returned Single does not fail when
     * refresh() fails.
     */
    override fun doWork(): Single<ListenableWorker.Result> {
        val component = sessionComponent() as SubcomponentHolder
        // Unlike the other workers here, this takes its services from component rather than
        // singletonComponent.
        clientConfigurationService = component.component.appSettingsProvider.get() as AppSettings
        configurationStore = component.component.appInitializer()
        // A failed refresh is logged and ends the run as a failure.
        @Suppress("UNCHECKED_CAST")
        return clientConfigurationService.refresh()
            .toSingle(ClientConfigurationWorkerSupplier(this, 0) as Supplier<ListenableWorker.Result>)
            .onErrorReturn(ResultMapper.workErrorResultOne as Function<Throwable, ListenableWorker.Result>)
    }

    companion object {
        /**
         * The interval is also put into the input data under WORKER_TIME_INTERVAL_MINUTES. For
         * runs that ask to retry, the backoff starts at 10 seconds and doubles each time, for
         * example 10, 20, then 40 seconds.
         */
        fun schedulePeriodic(context: Context, minutes: Long) {
            Timber.i("worker periodic_client_configuration_worker_tag schedulePeriodic")
            // With KEEP, a periodic job already queued under this name stays as it is, so a new
            // interval passed in is ignored until that job is cancelled. WorkManager raises
            // intervals under 15 minutes to 15.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "periodic_client_configuration_worker_tag",
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequest.Builder(
                        ClientConfigurationWorker::class.java,
                        minutes,
                        TimeUnit.MINUTES
                    )
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                        .setConstraints(
                            Constraints.Builder().setRequiredNetworkType(
                                NetworkType.CONNECTED
                            ).build()
                        )
                        .setInputData(workDataOf("WORKER_TIME_INTERVAL_MINUTES" to minutes))
                        .build()
                )
        }

        /**
         * JvmStatic lets Java call scheduleWork on the class directly, while schedulePeriodic has
         * no such annotation.
         */
        @JvmStatic
        fun scheduleWork(context: Context) {
            Timber.i("worker client_configuration_worker_tag schedule")
            // The one-off run uses a name distinct from the periodic job, so neither replaces the
            // other; while one is pending or running, KEEP makes a new call do nothing.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "client_configuration_worker_tag",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(
                    ClientConfigurationWorker::class.java
                )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(
                            NetworkType.CONNECTED
                        ).build()
                    )
                    .setInputData(workDataOf("WORKER_TYPE_KEY" to "WORKER_TYPE_UNIQUE"))
                    .build()
            )
        }
    }
}
