/*
 * Fetches translations for the device's current locale as a repeating background job.
 * schedulePeriodic enqueues one periodic request under a fixed unique name. Each run resolves its
 * services from the worker component inside doSessionWork. It reports success when the fetch
 * completes and failure on any error.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.LocalizationService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import app.di.ComponentProviders as AppComponentImpl
import di.WorkerComponentImpl
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LocalizationWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSessionRxWorker(appContext, workerParams) {
    /**
     * Both fields are set only at the start of doSessionWork; reading either one earlier throws.
     */
    lateinit var localizationService: LocalizationService
    lateinit var syncService: AppSettings

    override fun doSessionWork(): Single<Result> {
        val component = workerComponent as WorkerComponentImpl
        localizationService = AppComponentImpl.localizationService(component.appComponent)
        syncService = component.appComponent.appSettingsProvider.get() as AppSettings

        // The locale is read again on every run, so each period asks for whatever the system
        // default is at that moment.
        return localizationService.fetchLocalization(Locale.getDefault())
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    companion object {
        private const val TAG = "periodic_localization_worker_tag"

        fun schedulePeriodic(
            context: Context,
            periodicIntervalMinutes: Long
        ) {
            val workManager: WorkManager = WorkManager.getInstance(context)
            val constrains = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workData = workDataOf("WORKER_TIME_INTERVAL_MINUTES" to periodicIntervalMinutes)

            // WorkManager raises any period below its 15-minute minimum to that minimum, so an
            // interval of 5 runs every 15 minutes.
            val builderPeriodic = PeriodicWorkRequestBuilder<LocalizationWorker>(
                periodicIntervalMinutes,
                TimeUnit.MINUTES
            ).let {
                it.setConstraints(constrains)
                it.setInputData(workData)
                // This applies only to runs that end in retry; the waits start at 10 s and double
                // each time, giving 10 s, 20 s and 40 s.
                it.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                it.build()
            }

            Timber.i("worker $TAG schedulePeriodic")
            // KEEP leaves an existing job of this name untouched, so calling again with a
            // different interval does not change a schedule that is already in place.
            workManager.enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                builderPeriodic
            )
        }
    }
}
