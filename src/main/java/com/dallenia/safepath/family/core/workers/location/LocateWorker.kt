/*
 * Runs a repeating timeout check for the locate foreground service. Scheduler enqueues one unique
 * one-time request, delayed by timeoutS seconds. When that request runs, the worker checks
 * DateTimeUtils.isTimeoutReached against the start time from PatchUtils.getFailedPatchStartTime.
 * It then either stops the service or enqueues itself again with the same delay, so the check
 * repeats until the timeout is reached or the work is stopped.
 */
package com.dallenia.safepath.family.core.workers.location

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import app.datetime.DateTimeUtils
import app.device.PatchUtils
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LocateWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseSessionRxWorker(appContext, workerParams) {

    val context: Context = appContext

    override fun doSessionWork(): Single<Result> {
        Timber.d("Cancel location request updates")

        // The result never changes, so every path (stop, reschedule or nothing) reports success.
        var result = Result.success()

        // A missing or non-positive timeout does nothing at all, which ends the chain without
        // stopping the service.
        val timeoutS = inputData.getLong(EXTRA_TIMEOUT_SECONDS, 0)
        if (timeoutS > 0) {
            val timeoutMs = TimeUnit.SECONDS.toMillis(timeoutS)

            // Example: timeoutS 30 becomes 30000 ms. If isTimeoutReached says so, the service
            // stops; otherwise a new request fires 30 seconds later.
            if (DateTimeUtils.isTimeoutReached(PatchUtils.getFailedPatchStartTime(), timeoutMs)) {
                // Stop the service
                LocateForegroundService.stopLocate(context)
            } else if (!isStopped) {
                // Reschedule the OneTimeWorkRequest again
                scheduler.enqueueLocateRequest(context, timeoutS)
            }
        }

        return Single.just(result)
    }

    companion object {
        private const val EXTRA_TIMEOUT_SECONDS = "EXTRA_TIMEOUT_SECONDS"

        @JvmField
        val scheduler = Scheduler()
    }

    class Scheduler {
        fun enqueueLocateRequest(
            context: Context,
            timeoutS: Long,
        ) {
            val inputData =
                workDataOf(
                    EXTRA_TIMEOUT_SECONDS to timeoutS,
                )
            val locateRequest =
                OneTimeWorkRequestBuilder<LocateWorker>()
                    .setInitialDelay(timeoutS, TimeUnit.SECONDS)
                    .setInputData(inputData)
                    .build()

            // REPLACE cancels any pending request under the same unique name, so only the latest
            // schedule stays queued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                TAG_LOCATE_REQUEST,
                ExistingWorkPolicy.REPLACE,
                locateRequest,
            )
        }

        private val TAG_LOCATE_REQUEST = "locate_request_worker_tag"
    }
}
